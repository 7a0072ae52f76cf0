/*
 * Models a resume as three nested levels: the resume holds user info and two lists of sections,
 * and each section holds a list of entries. Identity differs by level. A resume and an entry are
 * equal by id, but a section is equal by type only, which lets callers find a section with a bare
 * probe object and List.indexOf. Every hashCode folds the same long field that its equals
 * compares, so hashing stays consistent with equality.
 */
package com.dalterel.resumemaker.model;

import java.io.Serializable;
import java.util.List;

public class ResumeModel {

    public String title;
    public long id;
    public long time;
    public UserInfoModel userInfo;
    public List<SubResumeModel> subResumeModels;
    public List<SubResumeModel> unSelectResumeModels;

    /**
     * Only id is compared, so two resumes with different titles or lists but the same id count as
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ResumeModel))
            return false;
        ResumeModel o = (ResumeModel) obj;
        return id == o.id;
    }

    @Override
    public int hashCode() {
        // XOR folds the high 32 bits into the low 32, which gives the same value as Long.hashCode.
        // For example, id 0x100000002 gives 0x100000003 after the XOR, and the int cast keeps 3.
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Serializable contact and profile data. jobWant and city start as empty strings, and every
     * other field starts as null until it is set.
     */
    public static class UserInfoModel implements Serializable {
        public String name;
        public String sex;
        public String phone;
        public String email;
        public String birthday;
        public String jobWant = ""; //求职意向
        public String city = ""; //所在地
        public String goalCity;
        public String salaryExpectation; //期望薪资
        public String age;
        public String avatar;
        public String thumbAvatar;
        public String nation; //民族
        public String edu;
        public String major; //专业
        public String marriage; //婚姻状况
        public String exp;
        public String political;
    }

    /**
     * A resume section. Because equality uses only type, two sections of the same type are
     * interchangeable in indexOf and remove calls, whatever their names or entries.
     */
    public static class SubResumeModel implements Serializable {
        public long type;
        public String name;
        public String subName;
        public int sort;
        /**
         * May be null. The preview fragments treat null and empty lists alike and hide the section
         * panel in both cases.
         */
        public List<SubSubResumeModel> subSubResumeModels;

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof SubResumeModel))
                return false;
            SubResumeModel o = (SubResumeModel) obj;
            return type == o.type;
        }

        @Override
        public int hashCode() {
            return (int) (type ^ (type >>> 32));
        }

        /**
         * A single entry within a section, equal by id. title, subTitle and rightText default to
         * empty strings, while the other strings default to null.
         */
        public static class SubSubResumeModel implements Serializable{
            public long id;
            public String edu; //学历
            public String title = "";
            public String subTitle = ""; //子标题
            public String rightText = ""; //右侧顶部文字
            public long startTime; //开始时间
            public long endTime; //结束时间
            public long duration; //持续时长
            public String major; //专业
            public String content; //内容
            public boolean isHtml; //是否是html内容
            public boolean isDelete;

            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (!(obj instanceof SubSubResumeModel))
                    return false;
                SubSubResumeModel o = (SubSubResumeModel) obj;
                return id == o.id;
            }

            @Override
            public int hashCode() {
                return (int) (id ^ (id >>> 32));
            }
        }
    }
}
