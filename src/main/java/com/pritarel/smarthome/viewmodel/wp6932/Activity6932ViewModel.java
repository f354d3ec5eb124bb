/*
 * Plugs the 6932 record types into the shared BLE upload-history base, passing the activity and
 * device MAC straight through. Each hook returns a fixed value. The save-time check and the upload
 * return false. Record creation, table conversion and the database read return null.
 */
package com.pritarel.smarthome.viewmodel.wp6932;

import com.pritarel.smarthome.bean.Records6932Table;
import com.pritarel.smarthome.bean.UploadRecordBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.viewmodel.base.UploadHistoryBleBaseViewModel;

import java.util.List;

public class Activity6932ViewModel extends UploadHistoryBleBaseViewModel<Records6932Table, UploadRecordBean>{
    public Activity6932ViewModel(BaseActivity baseActivity, String mac) {
        super(baseActivity, mac);
    }

    @Override
    public boolean computeSaveTime(Records6932Table records6932Table) {
        return false;
    }

    @Override
    public Records6932Table createRecordsTable(String[] strings) {
        return null;
    }

    @Override
    public List<UploadRecordBean> createUploadRecordsFromTable(List<Records6932Table> list) throws Exception {
        return null;
    }

    @Override
    public List<Records6932Table> readRecordTableFromDatabase() {
        return null;
    }

    @Override
    public boolean uploadRecords(List<UploadRecordBean> list) throws Exception {
        return false;
    }
}
