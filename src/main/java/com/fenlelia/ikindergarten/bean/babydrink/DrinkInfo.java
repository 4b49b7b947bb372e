/*
 * A single drink record: the time kept as text and the amount kept as an int, which reads 0 until
 * set.
 */
package com.fenlelia.ikindergarten.bean.babydrink;

public class DrinkInfo {

    /**
     * drink_time : 13:20
     * drink_water : 50
     */

    private String drink_time;// 喝水时间
    private int drink_water;// 饮水量

    public String getDrink_time() {
        return drink_time;
    }

    public void setDrink_time(String drink_time) {
        this.drink_time = drink_time;
    }

    public int getDrink_water() {
        return drink_water;
    }

    public void setDrink_water(int drink_water) {
        this.drink_water = drink_water;
    }
}
