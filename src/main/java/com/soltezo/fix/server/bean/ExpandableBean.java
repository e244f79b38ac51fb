/*
 * Declares an empty class with no fields, methods or explicit superclass.
 */
package com.soltezo.fix.server.bean;

public class ExpandableBean {
}
