package com.netease.nimlib.sdk.v2.statistics.model;

/**
 * 链接地址对象
 */
public class V2NIMLinkAddress {

    /**
     * IP地址
     */
    private String ip;

    /**
     * 端口号
     */
    private int port;

    /**
     * 是否是 ipv6 地址
     */
    private boolean isIpv6;

    /**
     * 是否支持多链接
     */
    private boolean isMultiConnect = false;

    /**
     * 是否支持快速连接
     */
    private boolean isQuickConnect = false;

    /**
     * 链接地址
     */
    private String link;

    /**
     * 链接类型
     */
    private String linkType;

    /**
     * The no-argument constructor leaves ip, link and linkType null, port 0, and every flag false,
     * and there are no setters, so such an instance stays that way.
     */
    public V2NIMLinkAddress() {
    }

    /**
     * 构造 {@link V2NIMLinkAddress}
     *
     * @param ip               IP地址
     * @param port             端口号
     * @param isIpv6           是否是ipv6地址
     * @param isMultiConnect   是否支持多链接
     * @param isQuickConnect   是否支持快速链接
     * @param link             链接地址
     * @param linkType         链接类型
     */
    public V2NIMLinkAddress(String ip, int port, boolean isIpv6, boolean isMultiConnect, boolean isQuickConnect, String link, String linkType) {
        // Fields are assigned in a different order from the parameter list; port is set last, and
        // the order has no effect since every assignment is independent.
        this.ip = ip;
        this.isIpv6 = isIpv6;
        this.isMultiConnect = isMultiConnect;
        this.isQuickConnect = isQuickConnect;
        this.link = link;
        this.linkType = linkType;
        this.port = port;
    }

    /**
     * 获取ip地址
     *
     */
    public String getIp() {
        return ip;
    }

    /**
     * 判断是否是ipv6地址
     *
     */
    public boolean isIpv6() {
        return isIpv6;
    }

    /**
     * 判断是否支持多链接
     *
     */
    public boolean isMultiConnect() {
        return isMultiConnect;
    }

    /**
     * 判断是否支持快速连接
     *
     */
    public boolean isQuickConnect() {
        return isQuickConnect;
    }

    /**
     * 获取链接地址
     *
     */
    public String getLink() {
        return this.link;
    }

    /**
     * 获取链接类型
     *
     */
    public String getLinkType() {
        return this.linkType;
    }

    /**
     * 获取端口号
     *
     */
    public int getPort() {
        return port;
    }

}
