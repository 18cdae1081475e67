package com.veltedex.dxl.shstar.page.my.bean;

/**
 * One alarm or reminder slot as the watch commands carry it: time ("07:30" or "07:30-08:00"),
 * repeat days ("1,2,3", 1 = Monday), whether it is on, and a duration in minutes.
 */
public class ClockBean {
    private String time = "";
    private String date = "";
    private boolean enable = true;
    private int duration;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
