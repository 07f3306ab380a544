/*
 * Plain user record: id, password, name, face and three contact fields.
 */
package com.demo.android.beans;

public class User {
    public int userId;
    public String password;
    public String name;
    public String face;
    public String phone;
    public String wechat;
    public String qq;

    /**
     * Renders all seven fields and wraps each string field in single quotes; a null field prints
     * as null.
     */
    @Override
    public String toString() {
        return "User{" +
                "userId=" + userId +
                ", password='" + password + '\'' +
                ", name='" + name + '\'' +
                ", face='" + face + '\'' +
                ", phone='" + phone + '\'' +
                ", wechat='" + wechat + '\'' +
                ", qq='" + qq + '\'' +
                '}';
    }
}
