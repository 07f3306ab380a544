/*
 * Plain mutable holder of six String values in singular and plural-named pairs (early/earlys,
 * guest/guests, host/hosts). Each value is read and written through its own getter and setter,
 * with no checks or conversion.
 */
package com.zalbenex.live.model;

public class BasketballIndexTwoBean {

    /**
     * Every field starts null and keeps whatever a setter passes, including null or empty strings.
     */
    private String early;
    private String earlys;
    private String guest;
    private String guests;
    private String host;
    private String hosts;

    public String getEarly() {
        return early;
    }

    public String getEarlys() {
        return earlys;
    }

    public String getGuest() {
        return guest;
    }

    public String getGuests() {
        return guests;
    }

    public String getHost() {
        return host;
    }

    public String getHosts() {
        return hosts;
    }

    public void setEarly(String early) {
        this.early = early;
    }

    public void setEarlys(String earlys) {
        this.earlys = earlys;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public void setGuests(String guests) {
        this.guests = guests;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }
}
