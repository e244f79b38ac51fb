/*
 * Declares an empty loader that only inherits from BaseLoader.
 */
package com.soltezo.fix.server.net.loder;

public class ToDoLoader extends BaseLoader {

}
