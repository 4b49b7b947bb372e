/*
 * Stores one drink entry: a time kept as text and an int amount that reads 0 until set.
 */
package com.fenlelia.ikindergarten.bean.liferecord;

public class DrinkWaterArrBean {

    private String drink_time;
    private int drink_water;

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
