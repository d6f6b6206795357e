/*
 * Describes one item that Gson parses from the single-letter keys a through j, mapped in field
 * order to type, level, name, image, link, tag, note, extra, brief and amount. The class is
 * Serializable, so a whole object can be passed where Java serialization is used.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemDetail implements Serializable {
    /**
     * The int fields type, level and amount default to 0 when their key is missing, and the string
     * fields stay null.
     */
    @SerializedName("a")
    private int itemType;// 类型
    @SerializedName("b")
    private int itemLevel;// 档次
    @SerializedName("c")
    private String itemName;// 名称
    @SerializedName("d")
    private String itemImage;// 图片
    @SerializedName("e")
    private String itemLink;// 链接
    @SerializedName("f")
    private String itemTag;// 标签
    @SerializedName("g")
    private String itemNote;// 备注
    @SerializedName("h")
    private String itemExtra;// 其他信息
    @SerializedName("i")
    private String itemBrief;// 简要描述
    @SerializedName("j")
    private int itemAmount;// 数量

    public int getItemType() {
        return this.itemType;
    }

    public int getItemLevel() {
        return this.itemLevel;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getItemImage() {
        return this.itemImage;
    }

    public String getItemTag() {
        return this.itemTag;
    }

    public String getItemNote() {
        return this.itemNote;
    }

    public String getItemExtra() {
        return this.itemExtra;
    }

    public String getItemBrief() {
        return this.itemBrief;
    }

    public int getItemAmount() {
        return this.itemAmount;
    }

}
