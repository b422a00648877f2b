/*
 * Holds a message, a nullable numeric status and a list of DataDTO entries, each with a code, id,
 * level id, name and parent id, and exposes them only through plain getters and setters with no
 * checks. The outer class and DataDTO both implement Serializable, so a whole instance with its
 * list can go through Java serialization as long as the list implementation is serializable too.
 */
package com.belmevel.flb.bean;

import java.io.Serializable;
import java.util.List;

public class AddAreaBean implements Serializable {

    private String msg;
    /**
     * Integer rather than int, so an unset status stays null and callers must null-check it before
     * unboxing.
     */
    private Integer status;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public static class DataDTO implements Serializable{

        private Integer code;
        private Integer id;
        private Integer levelId;
        private String name;
        private Integer parentId;

        public Integer getCode() {
            return code;
        }

        public Integer getId() {
            return id;
        }

        public Integer getLevelId() {
            return levelId;
        }

        public String getName() {
            return name;
        }

        public Integer getParentId() {
            return parentId;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLevelId(Integer levelId) {
            this.levelId = levelId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(Integer parentId) {
            this.parentId = parentId;
        }
    }
}
