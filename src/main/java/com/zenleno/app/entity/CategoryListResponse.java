/*
 * Maps a category-list reply into a three-level tree with Gson. The top object carries code, msg
 * and min_id plus a list of groups; each group holds subcategories, and each subcategory holds
 * leaf items with a name and an image URL. Gson fills the private fields by reflection using the
 * SerializedName keys, so the Java names can change freely but the keys must match the reply. Keys
 * missing from a reply leave ints at 0 and strings and lists null, so code walking the tree must
 * check each list before iterating.
 */
package com.zenleno.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("min_id")
    private int minId;
    @SerializedName("general_classify")
    private List<CategoryGroup> generalClassify;

    /**
     * Static nested classes, so Gson can build each level without an enclosing instance. The
     * group's cid and the subcategory's cid are separate values at different levels.
     */
    public static class CategoryGroup {

        @SerializedName("main_name")
        private String mainName;
        @SerializedName("cid")
        private int cid;
        @SerializedName("data")
        private List<SubCategory> data;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getMainName() {
            return mainName;
        }

        public void setMainName(String mainName) {
            this.mainName = mainName;
        }

        public List<SubCategory> getData() {
            return data;
        }

        public void setData(List<SubCategory> data) {
            this.data = data;
        }

        public static class SubCategory {

            @SerializedName("next_name")
            private String nextName;
            @SerializedName("cid")
            private int cid;
            @SerializedName("info")
            private List<CategoryItem> info;

            public void setCid(int cid) {
                this.cid = cid;
            }

            public int getCid() {
                return cid;
            }

            public String getNextName() {
                return nextName;
            }

            public List<CategoryItem> getInfo() {
                return info;
            }

            public static class CategoryItem {

                @SerializedName("son_name")
                private String sonName;
                @SerializedName("imgurl")
                private String imgUrl;

                public String getSonName() {
                    return sonName;
                }

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }

    /**
     * The list part comes from List.toString, which calls toString on each group. CategoryGroup
     * does not override it, so each group prints in the default class-and-hash form.
     */
    @Override
    public String toString() {
        return "SupclassLeft{" +
                "code=" + code +
                ", min_id=" + minId +
                ", msg='" + msg + '\'' +
                ", general_classify=" + generalClassify +
                '}';
    }
}
