/*
 * Holds one row of the Employees table: an icon bitmap, a background bitmap, and name,
 * description, link, install and size strings. DBhelper.insertEmpDetails reads these getters to
 * build a row, and retriveEmpDetails builds an Employee through the seven-argument constructor.
 * TimeService builds one from each entry of a downloaded JSON array.
 */
package com.minemex.healthyhair;

import android.graphics.Bitmap;

public class Employee {

    private Bitmap bmp;
    private String name;
    private String LINK;
    private String install;
    private String desc;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    private String size;


    private Bitmap bg1;



    /**
     * Arguments go in the order bitmap, background, name, desc, LINK, install, size. Callers pass
     * them by position, so swapping two strings stores them in the wrong columns and raises no
     * error.
     */
    public Employee(Bitmap bitmap, Bitmap bg, String name,
                    String desc, String LINK,String install,String size ) {
        this.bg1=bg;
        this.bmp = bitmap;
        this.name = name;
        this.desc = desc;
        this.size=size;
        this.LINK = LINK;
        this.setInstall(install);
    }



    public Bitmap getBg1() {
        return bg1;
    }

    public void setBg1(Bitmap bg1) {
        this.bg1 = bg1;
    }

    public Bitmap getBitmap() {
        return bmp;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return  desc;
    }

    public String getLINK() {
        return this.LINK;
    }

    public void setLINK(String lINK) {
        LINK = lINK;
    }

    public String getInstall() {
        return this.install;
    }

    public void setInstall(String install) {
        this.install = install;
    }


}
