/*
 * Holds a parsed JSON response listing child records. Gson fills the outer msg, status and data
 * fields, and fills each DataBean in data by matching JSON keys to field names. The fields are set
 * directly, not through the setters. Renaming a field breaks its mapping unless a @SerializedName
 * keeps the old key. Missing keys leave reference fields null and int fields 0.
 */
package com.example.educationalpower.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper. Callers read status and msg, then walk data for the records.
 */
public class KidinfoBean {

    /**
     * Message text from the response; null if the key is absent.
     */
    private String msg;
    /**
     * A missing key leaves this 0. A non-numeric string under this key makes Gson throw
     * JsonSyntaxException and fail the whole parse.
     */
    private int status;
    /**
     * Null when the key is absent or JSON null, and empty for an empty array, so callers must
     * check for null before iterating.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the held list itself, so changes made by a caller are seen through this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One child record with a flat set of string fields. It is static, so Gson can build it
     * without a KidinfoBean instance.
     */
    public static class DataBean {

        /**
         * A missing key leaves id at 0, so 0 cannot tell "no id" apart from a real id of 0.
         */
        private int id;
        /**
         * Same rule as id: absent means 0.
         */
        private int garden_id;
        private String name;
        /**
         * class is a Java keyword and cannot name a field, so the JSON key "class" is mapped onto
         * classX.
         */
        @SerializedName("class")
        private String classX;
        /**
         * These fields are kept as raw strings. Gson also turns JSON numbers or booleans under
         * these keys into their text form.
         */
        private String sex;
        /**
         * Birthday stays text and is never parsed as a date here, so any format check or
         * conversion falls to the caller.
         */
        private String birthday;
        private String card_type;
        private String cardID;
        private String blod_type;
        private String country;
        private String nation;
        private String GAT;
        private String birth_place;
        private String native_place;
        private String hukou_place;
        private String zhu_place;
        private String ru_time;
        private String stu_type;
        /**
         * The is_ fields are strings, not booleans. Tests on them must compare text, and null
         * means the key was absent.
         */
        private String is_only;
        private String is_liu;
        private String is_work;
        private String health;
        private String is_can;
        private String can_type;
        private String is_gu;
        /**
         * The bank fields mix String and Object types.
         */
        private String bank_name;
        /**
         * Object-typed fields take whatever JSON value appears: a String, a Double for any number,
         * a map for an object, a list for an array, or null.
         */
        private Object bank_cardID;
        private String bank_number;
        private Object bank;
        private Object bank_phone;
        /**
         * Parent fields group one adult's details under the parent_ prefix, plus is_guardian.
         */
        private String parent_name;
        private String parent_relation;
        private String parent_explain;
        private String parent_card_type;
        private String parent_cardID;
        private String is_guardian;
        private String parent_hukou_place;
        private String parent_zhu_place;
        private String parent_phone;
        private String parent_nation;
        private String parent_work_unit;
        private String parent_job;
        /**
         * The fields ending in 1 repeat the parent group for a second set. Nothing in this class
         * links or checks the two sets against each other.
         */
        private String parent_name1;
        private String parent_relation1;
        private String parent_explain1;
        private String parent_card_type1;
        private String parent_cardID1;
        private String is_guardian1;
        private String parent_hukou_place1;
        private String parent_zhu_place1;
        private String parent_phone1;
        private String parent_nation1;
        private String parent_work_unit1;
        private String parent_job1;
        /**
         * create_time is Object, so its runtime type follows the JSON value. For example, a
         * numeric value arrives as a Double, not a Long.
         */
        private Object create_time;

        /**
         * The accessors below read and write fields as-is, with no checks or conversion.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGarden_id() {
            return garden_id;
        }

        public void setGarden_id(int garden_id) {
            this.garden_id = garden_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Use getClassX for the class value; getClass is Object's method and returns the Java
         * type.
         */
        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getCardID() {
            return cardID;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public String getBlod_type() {
            return blod_type;
        }

        public void setBlod_type(String blod_type) {
            this.blod_type = blod_type;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getGAT() {
            return GAT;
        }

        public void setGAT(String GAT) {
            this.GAT = GAT;
        }

        public String getBirth_place() {
            return birth_place;
        }

        public void setBirth_place(String birth_place) {
            this.birth_place = birth_place;
        }

        public String getNative_place() {
            return native_place;
        }

        public void setNative_place(String native_place) {
            this.native_place = native_place;
        }

        public String getHukou_place() {
            return hukou_place;
        }

        public void setHukou_place(String hukou_place) {
            this.hukou_place = hukou_place;
        }

        public String getZhu_place() {
            return zhu_place;
        }

        public void setZhu_place(String zhu_place) {
            this.zhu_place = zhu_place;
        }

        public String getRu_time() {
            return ru_time;
        }

        public void setRu_time(String ru_time) {
            this.ru_time = ru_time;
        }

        public String getStu_type() {
            return stu_type;
        }

        public void setStu_type(String stu_type) {
            this.stu_type = stu_type;
        }

        public String getIs_only() {
            return is_only;
        }

        public void setIs_only(String is_only) {
            this.is_only = is_only;
        }

        public String getIs_liu() {
            return is_liu;
        }

        public void setIs_liu(String is_liu) {
            this.is_liu = is_liu;
        }

        public String getIs_work() {
            return is_work;
        }

        public void setIs_work(String is_work) {
            this.is_work = is_work;
        }

        public String getHealth() {
            return health;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        public String getIs_can() {
            return is_can;
        }

        public void setIs_can(String is_can) {
            this.is_can = is_can;
        }

        public String getCan_type() {
            return can_type;
        }

        public void setCan_type(String can_type) {
            this.can_type = can_type;
        }

        public String getIs_gu() {
            return is_gu;
        }

        public void setIs_gu(String is_gu) {
            this.is_gu = is_gu;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        /**
         * The return type is Object, so callers must check the runtime type before casting.
         */
        public Object getBank_cardID() {
            return bank_cardID;
        }

        public void setBank_cardID(Object bank_cardID) {
            this.bank_cardID = bank_cardID;
        }

        public String getBank_number() {
            return bank_number;
        }

        public void setBank_number(String bank_number) {
            this.bank_number = bank_number;
        }

        public Object getBank() {
            return bank;
        }

        public void setBank(Object bank) {
            this.bank = bank;
        }

        public Object getBank_phone() {
            return bank_phone;
        }

        public void setBank_phone(Object bank_phone) {
            this.bank_phone = bank_phone;
        }

        public String getParent_name() {
            return parent_name;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public String getParent_relation() {
            return parent_relation;
        }

        public void setParent_relation(String parent_relation) {
            this.parent_relation = parent_relation;
        }

        public String getParent_explain() {
            return parent_explain;
        }

        public void setParent_explain(String parent_explain) {
            this.parent_explain = parent_explain;
        }

        public String getParent_card_type() {
            return parent_card_type;
        }

        public void setParent_card_type(String parent_card_type) {
            this.parent_card_type = parent_card_type;
        }

        public String getParent_cardID() {
            return parent_cardID;
        }

        public void setParent_cardID(String parent_cardID) {
            this.parent_cardID = parent_cardID;
        }

        public String getIs_guardian() {
            return is_guardian;
        }

        public void setIs_guardian(String is_guardian) {
            this.is_guardian = is_guardian;
        }

        public String getParent_hukou_place() {
            return parent_hukou_place;
        }

        public void setParent_hukou_place(String parent_hukou_place) {
            this.parent_hukou_place = parent_hukou_place;
        }

        public String getParent_zhu_place() {
            return parent_zhu_place;
        }

        public void setParent_zhu_place(String parent_zhu_place) {
            this.parent_zhu_place = parent_zhu_place;
        }

        public String getParent_phone() {
            return parent_phone;
        }

        public void setParent_phone(String parent_phone) {
            this.parent_phone = parent_phone;
        }

        public String getParent_nation() {
            return parent_nation;
        }

        public void setParent_nation(String parent_nation) {
            this.parent_nation = parent_nation;
        }

        public String getParent_work_unit() {
            return parent_work_unit;
        }

        public void setParent_work_unit(String parent_work_unit) {
            this.parent_work_unit = parent_work_unit;
        }

        public String getParent_job() {
            return parent_job;
        }

        public void setParent_job(String parent_job) {
            this.parent_job = parent_job;
        }

        /**
         * The getters ending in 1 read the second parent set, not the first.
         */
        public String getParent_name1() {
            return parent_name1;
        }

        public void setParent_name1(String parent_name1) {
            this.parent_name1 = parent_name1;
        }

        public String getParent_relation1() {
            return parent_relation1;
        }

        public void setParent_relation1(String parent_relation1) {
            this.parent_relation1 = parent_relation1;
        }

        public String getParent_explain1() {
            return parent_explain1;
        }

        public void setParent_explain1(String parent_explain1) {
            this.parent_explain1 = parent_explain1;
        }

        public String getParent_card_type1() {
            return parent_card_type1;
        }

        public void setParent_card_type1(String parent_card_type1) {
            this.parent_card_type1 = parent_card_type1;
        }

        public String getParent_cardID1() {
            return parent_cardID1;
        }

        public void setParent_cardID1(String parent_cardID1) {
            this.parent_cardID1 = parent_cardID1;
        }

        public String getIs_guardian1() {
            return is_guardian1;
        }

        public void setIs_guardian1(String is_guardian1) {
            this.is_guardian1 = is_guardian1;
        }

        public String getParent_hukou_place1() {
            return parent_hukou_place1;
        }

        public void setParent_hukou_place1(String parent_hukou_place1) {
            this.parent_hukou_place1 = parent_hukou_place1;
        }

        public String getParent_zhu_place1() {
            return parent_zhu_place1;
        }

        public void setParent_zhu_place1(String parent_zhu_place1) {
            this.parent_zhu_place1 = parent_zhu_place1;
        }

        public String getParent_phone1() {
            return parent_phone1;
        }

        public void setParent_phone1(String parent_phone1) {
            this.parent_phone1 = parent_phone1;
        }

        public String getParent_nation1() {
            return parent_nation1;
        }

        public void setParent_nation1(String parent_nation1) {
            this.parent_nation1 = parent_nation1;
        }

        public String getParent_work_unit1() {
            return parent_work_unit1;
        }

        public void setParent_work_unit1(String parent_work_unit1) {
            this.parent_work_unit1 = parent_work_unit1;
        }

        public String getParent_job1() {
            return parent_job1;
        }

        public void setParent_job1(String parent_job1) {
            this.parent_job1 = parent_job1;
        }

        /**
         * Returns the raw Object; callers needing a time must convert it themselves.
         */
        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }
    }
}
