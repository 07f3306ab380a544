package com.zalbenex.live.model;

/**
 * main, position and type read as 0 when unset, and time stays null. An unset int looks the same
 * as a real 0.
 */
public class FootballEventBean {

    private String data;
    private int main;
    private int position;
    private String time;
    private int type;
    /**
     * type_str is set separately from type, and nothing keeps the two in sync.
     */
    private String type_str;

    public String getData() {
        return data;
    }

    public int getMain() {
        return main;
    }

    public int getPosition() {
        return position;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getType_str() {
        return type_str;
    }


    public void setData(String data) {
        this.data = data;
    }

    public void setMain(int main) {
        this.main = main;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }
}
