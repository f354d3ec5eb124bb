/*
 * Holds a list of records, each pairing a species string with a speciesTemp string. Both the list
 * and its entries are plain holders with no parsing or checks, and the list is null until set.
 */
package com.pritarel.smarthome.core.bean;

import java.util.List;

public class Device8651BlweSpeciesBean {

    private List<RecordsListBean> recordsList;

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    public static class RecordsListBean {

        private String species;
        private String speciesTemp;

        public String getSpecies() {
            return species;
        }

        public String getSpeciesTemp() {
            return speciesTemp;
        }

        public void setSpecies(String species) {
            this.species = species;
        }

        public void setSpeciesTemp(String speciesTemp) {
            this.speciesTemp = speciesTemp;
        }
    }
}
