package com.soltezo.fix.server.base;

/**
 * @Description: Model接口
 */

public interface BaseModel {
}
