/*
 * Contract for HTTP model calls: GET, POST, PUT and DELETE overloads take a URL, optional string
 * maps, a target class aimClass, an OnNetCallBack and a BaseResulte. Implementations decide how
 * the response is parsed and delivered.
 */
package com.soltezo.fix.server.base;

import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Description: Model接口
 */

public interface BaseModelInterface_2022  {

    void get(String url, Class aimClass, OnNetCallBack onNetCallBack, BaseResulte resulte);

    /**
     * Same as the plain get with an extra int httpType; its meaning is left to the implementation.
     */
    void get(String url, int httpType, Class aimClass, OnNetCallBack onNetCallBack, BaseResulte resulte);

    void get(String url, Map<String, String> map, Class aimClass, OnNetCallBack onNetCallBack, BaseResulte resulte);

    void get(String url, Map<String, String> map, int httpType, Class aimClass, OnNetCallBack onNetCallBack, BaseResulte resulte);

    void post(String url, Map<String, String> map, Class aimClass, OnNetCallBack onNetCallBack, BaseResulte resulte);

    void post(String url, Class aimClass, OnNetCallBack onNetCallBack, BaseResulte resulte);

    void put(String url, Map<String, String> map, Class aimClass, OnNetCallBack onNetCallBack, BaseResulte resulte);

    /**
     * This put overload takes a ready-made RequestBody in addition to the string map.
     */
    void put(String url, Map<String, String> map, RequestBody requestBody, Class aimClass, OnNetCallBack onNetCallBack, BaseResulte resulte);

    void delete(String url, Class aimClass, OnNetCallBack onNetCallBack, BaseResulte resulte);

    /**
     * Here the map is named headers, unlike the maps in the get, post and put overloads.
     */
    void delete(String url, Map<String, String> headers, Class aimClass, OnNetCallBack onNetCallBack, BaseResulte resulte);
}
