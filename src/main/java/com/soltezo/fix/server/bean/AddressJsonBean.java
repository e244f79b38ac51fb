package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class AddressJsonBean extends BaseBean implements Serializable {


    public static class ListEntity implements Serializable {

    }
}
