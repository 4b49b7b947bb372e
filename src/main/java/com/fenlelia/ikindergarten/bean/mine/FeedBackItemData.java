package com.fenlelia.ikindergarten.bean.mine;

/**
 * One feedback category shown on the feedback screen: its id (sent with the feedback) and its name.
 */
public class FeedBackItemData {

    private int id;
    private String itemName;

    public FeedBackItemData(int id, String itemName) {
        this.id = id;
        this.itemName = itemName;
    }

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }
}
