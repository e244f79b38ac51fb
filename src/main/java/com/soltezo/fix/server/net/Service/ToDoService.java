/*
 * Declares no calls, so a proxy of this interface can make no requests.
 */
package com.soltezo.fix.server.net.Service;

public interface ToDoService {

}
