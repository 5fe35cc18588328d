/*
 * Wraps a list of day entries, each holding one string code.
 */
package com.melratix.sanfmcg.model;

import java.util.List;

public class OrderDetailCodeReportModel {
    private List<day> dayrep;
    public List<day> getDayrep() {
        return dayrep;
    }
    public void setDayrep(List<day> dayrep) {
        this.dayrep = dayrep;
    }

    /**
     * day is a non-static inner class, so new day() needs an enclosing OrderDetailCodeReportModel
     * instance.
     */
    public class day {

        private String ACode;

        public String getACode() {
            return ACode;
        }

        public void setACode(String ACode) {
            this.ACode = ACode;
        }
    }
}
