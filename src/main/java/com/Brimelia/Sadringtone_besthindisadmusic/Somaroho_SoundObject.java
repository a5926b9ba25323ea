package com.Brimelia.Sadringtone_besthindisadmusic;

/**
 * One row of a ringtone list: the name shown and the raw resource id of its tone.
 */
public class Somaroho_SoundObject {
    private String itemName;
    /**
     * Boxed, but it is never null because the constructor takes an int.
     */
    private Integer itemID;

    public Somaroho_SoundObject(String itemName, int itemID) {
        this.itemName = itemName;
        this.itemID = itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getItemID() {
        return itemID;
    }
}
