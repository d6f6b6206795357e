/*
 * Parcelable wrapper around a list of Group objects, each holding a name, an id and a list of
 * Option entries. Gson fills groups and options from JSON, and Android parcels carry the whole
 * tree. Writes and reads must mirror each other field for field: GroupList pairs writeList with
 * readList, Group writes name, groupId, then options as a typed list, and Option writes label,
 * code, extra. Changing the order in one writeToParcel without its matching constructor reads
 * values into the wrong fields.
 */
package com.zenleno.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupList implements Parcelable{


    /**
     * Gson model that parcels its name, group id and options so it can be written through
     * writeList.
     */
    public static class Group implements Parcelable {
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Has no annotation, so Gson matches it to the JSON key "name".
         */
        private String name;
        @SerializedName(value = "a")
        private String groupId;
        @SerializedName(value = "b")
        private ArrayList<Option> options;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public ArrayList<Option> getOptions() {
            return options;
        }

        public void setOptions(ArrayList<Option> options) {
            this.options = options;
        }

        public Group() {
        }

        protected Group(Parcel in) {
            this.name = in.readString();
            this.groupId = in.readString();
            // Pairs with writeTypedList below and rebuilds each Option through Option.CREATOR.
            this.options = in.createTypedArrayList(Option.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.groupId);
            // A null options list is written as a null marker and comes back as null, not as an
            // empty list.
            dest.writeTypedList(this.options);
        }

        public static final Creator<Group> CREATOR = new Creator<Group>() {
            @Override
            public Group createFromParcel(Parcel source) {
                return new Group(source);
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };

        /**
         * Keys are "e" for label, "c" for code and "d" for extra, which do not follow field order,
         * so check the annotation, not the position, when changing one.
         */
        public static class Option implements Parcelable {
            @SerializedName(value = "e")
            private String label;
            @SerializedName(value = "c")
            private String code;
            @SerializedName(value = "d")
            private String extra;

            public void setLabel(String label) {
                this.label = label;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.label);
                dest.writeString(this.code);
                dest.writeString(this.extra);
            }

            public Option() {
            }

            protected Option(Parcel in) {
                this.label = in.readString();
                this.code = in.readString();
                this.extra = in.readString();
            }

            public static final Creator<Option> CREATOR = new Creator<Option>() {
                @Override
                public Option createFromParcel(Parcel source) {
                    return new Option(source);
                }

                @Override
                public Option[] newArray(int size) {
                    return new Option[size];
                }
            };

            /**
             * Routes the values through the setters, so anything later added to them also applies
             * to objects built here.
             */
            public Option(String label, String code, String extra) {
                this.setLabel(label);
                this.setCode(code);
                this.setExtra(extra);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each Group with its class name, which is why the reading side needs
        // Group's class loader to find its CREATOR.
        dest.writeList(this.groups);
    }

    private ArrayList<Group> groups;

    public GroupList() {
    }

    protected GroupList(Parcel in) {
        // readList only appends, so a fresh list is created first; a null groups list written by
        // writeList comes back here as an empty list.
        this.groups = new ArrayList<Group>();
        in.readList(this.groups, Group.class.getClassLoader());
    }

    public static final Creator<GroupList> CREATOR = new Creator<GroupList>() {
        @Override
        public GroupList createFromParcel(Parcel source) {
            return new GroupList(source);
        }

        @Override
        public GroupList[] newArray(int size) {
            return new GroupList[size];
        }
    };
}
