/*
 * Static helpers that read, write and delete greenDAO entities through the session held by the
 * AppContext singleton. Each find method builds a query on one entity class, filters it by
 * equality on that class's Mac property, and returns every matching row as a list. Each
 * delete-by-mac method runs the same filter as a bulk SQL DELETE. queryByConditions is the generic
 * form that accepts arbitrary WhereConditions, and it is the only method here that checks for a
 * missing session. saveRecord and deleteRecord write only when AppContext.debugMode is false,
 * while the bulk deletes run in either mode.
 */
package com.pritarel.smarthome.core.commons.utils;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.Record6851AlarmTable;
import com.pritarel.smarthome.core.bean.Records1103Table;
import com.pritarel.smarthome.core.bean.Records1215Table;
import com.pritarel.smarthome.core.bean.Records1320Table;
import com.pritarel.smarthome.core.bean.Records3501Table;
import com.pritarel.smarthome.core.bean.Records3912Table;
import com.pritarel.smarthome.core.bean.Records3913Table;
import com.pritarel.smarthome.core.bean.Records3918Table;
import com.pritarel.smarthome.core.bean.Records3925Table;
import com.pritarel.smarthome.core.bean.Records3928Table;
import com.pritarel.smarthome.core.bean.Records3931OtherTable;
import com.pritarel.smarthome.core.bean.Records3931UvAnionTable;
import com.pritarel.smarthome.core.bean.Records6003Table;
import com.pritarel.smarthome.core.bean.Records6150Table;
import com.pritarel.smarthome.core.bean.Records6810Table;
import com.pritarel.smarthome.core.bean.Records6820Table;
import com.pritarel.smarthome.core.bean.Records6831AlarmTable;
import com.pritarel.smarthome.core.bean.Records6831Table;
import com.pritarel.smarthome.core.bean.Records6851Table;
import com.pritarel.smarthome.core.bean.Records6928Table;
import com.pritarel.smarthome.core.bean.Records6932Table;
import com.pritarel.smarthome.core.bean.Records6933Table;
import com.pritarel.smarthome.core.bean.Records8215Table;
import com.pritarel.smarthome.core.bean.Records8613Table;
import com.pritarel.smarthome.core.bean.Records8631Table;
import com.pritarel.smarthome.core.bean.Table3210TempRecord;
import com.pritarel.smarthome.core.bean.Table3210WorkRecord;
import com.pritarel.smarthome.core.bean.Table8136MoveRecord;
import com.pritarel.smarthome.core.bean.Table8136WorkRecord;
import com.pritarel.smarthome.core.greenDao.ColorBeanDao;
import com.pritarel.smarthome.core.greenDao.Record6851AlarmTableDao;
import com.pritarel.smarthome.core.greenDao.Records1103TableDao;
import com.pritarel.smarthome.core.greenDao.Records1215TableDao;
import com.pritarel.smarthome.core.greenDao.Records1320TableDao;
import com.pritarel.smarthome.core.greenDao.Records3501TableDao;
import com.pritarel.smarthome.core.greenDao.Records3912TableDao;
import com.pritarel.smarthome.core.greenDao.Records3913TableDao;
import com.pritarel.smarthome.core.greenDao.Records3918TableDao;
import com.pritarel.smarthome.core.greenDao.Records3925TableDao;
import com.pritarel.smarthome.core.greenDao.Records3928TableDao;
import com.pritarel.smarthome.core.greenDao.Records3931OtherTableDao;
import com.pritarel.smarthome.core.greenDao.Records3931UvAnionTableDao;
import com.pritarel.smarthome.core.greenDao.Records6003TableDao;
import com.pritarel.smarthome.core.greenDao.Records6150TableDao;
import com.pritarel.smarthome.core.greenDao.Records6810TableDao;
import com.pritarel.smarthome.core.greenDao.Records6820TableDao;
import com.pritarel.smarthome.core.greenDao.Records6831AlarmTableDao;
import com.pritarel.smarthome.core.greenDao.Records6831TableDao;
import com.pritarel.smarthome.core.greenDao.Records6851TableDao;
import com.pritarel.smarthome.core.greenDao.Records6928TableDao;
import com.pritarel.smarthome.core.greenDao.Records6932TableDao;
import com.pritarel.smarthome.core.greenDao.Records6933TableDao;
import com.pritarel.smarthome.core.greenDao.Records8215TableDao;
import com.pritarel.smarthome.core.greenDao.Records8613TableDao;
import com.pritarel.smarthome.core.greenDao.Records8631TableDao;
import com.pritarel.smarthome.core.greenDao.Table3210TempRecordDao;
import com.pritarel.smarthome.core.greenDao.Table3210WorkRecordDao;
import com.pritarel.smarthome.core.greenDao.Table8136MoveRecordDao;
import com.pritarel.smarthome.core.greenDao.Table8136WorkRecordDao;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * 记录查询工具类
 */
public class RecordQueryUtils {
    /**
     * Loads all Records6150Table rows whose Mac equals the argument. No order clause is applied,
     * so callers must not rely on row order; deleteRecords6150ByMac removes exactly this set.
     */
    public static List<Records6150Table> findRecords6150ByMac(String mac) {
        // build().list() runs the query at once and loads every match into memory; a Mac with no
        // rows yields an empty list rather than null.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records6150Table.class)
                .where(Records6150TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Same Mac filter over Records6810Table; deleteRecords6810ByMac clears the same selection.
     */
    public static List<Records6810Table> findRecords6810ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Records6810Table.class)
                .where(Records6810TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * This class has no bulk delete for Records6820Table, so rows returned here can only be
     * removed one entity at a time through deleteRecord.
     */
    public static List<Records6820Table> findRecords6820ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Records6820Table.class)
                .where(Records6820TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Alarm rows for 6831 are a separate entity, Records6831AlarmTable, distinct from what
     * findRecords6831ByMac returns; both filter on Mac.
     */
    public static List<Records6831AlarmTable> findRecords6831AlarmByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Records6831AlarmTable.class)
                .where(Records6831AlarmTableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Reads Records6831Table by Mac; the alarm entries for the same device need a separate call to
     * findRecords6831AlarmByMac.
     */
    public static List<Records6831Table> findRecords6831ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Records6831Table.class)
                .where(Records6831TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * The condition uses Record6851AlarmTableDao.Properties, which matches the entity class passed
     * to queryBuilder, so the filter refers to a column of the queried table.
     */
    public static List<Record6851AlarmTable> findRecords6851AlarmByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Record6851AlarmTable.class)
                .where(Record6851AlarmTableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Non-alarm 6851 rows; findRecords6851AlarmByMac covers the alarm entity for the same Mac.
     */
    public static List<Records6851Table> findRecords6851ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Records6851Table.class)
                .where(Records6851TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Records6928Table rows for one Mac; deleteRecords6928ByMac removes the same selection.
     */
    public static List<Records6928Table> findRecords6928ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Records6928Table.class)
                .where(Records6928TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Records6932Table entries filtered by Mac, in no guaranteed order.
     */
    public static List<Records6932Table> findRecords6932ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Records6932Table.class)
                .where(Records6932TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Records6933Table entries filtered by Mac, in no guaranteed order.
     */
    public static List<Records6933Table> findRecords6933ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Records6933Table.class)
                .where(Records6933TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 8136 data is split across two entities; this reads the Table8136MoveRecord side.
     */
    public static List<Table8136MoveRecord> findMoveRecords8136ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Table8136MoveRecord.class)
                .where(Table8136MoveRecordDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Reads the Table8136WorkRecord side of 8136 with the same Mac filter as
     * findMoveRecords8136ByMac.
     */
    public static List<Table8136WorkRecord> findWorkRecords8136ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Table8136WorkRecord.class)
                .where(Table8136WorkRecordDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Records8215Table by Mac; deleteRecords8215ByMac removes the same rows.
     */
    public static List<Records8215Table> findRecords8215ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Records8215Table.class)
                .where(Records8215TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Records8613Table rows filtered by Mac.
     */
    public static List<Records8613Table> findRecords8613ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Records8613Table.class)
                .where(Records8613TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Records8631Table rows filtered by Mac.
     */
    public static List<Records8631Table> findRecords8631ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Records8631Table.class)
                .where(Records8631TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * ColorBean entities are filtered by Mac like the record tables, so each Mac gets only its own
     * stored entries.
     */
    public static List<ColorBean> findColorBeansByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(ColorBean.class)
                .where(ColorBeanDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 支持多条件查询，会话为空时返回null
     */
    public static <T> List<T> queryByConditions(Class<T> clazz, WhereCondition whereCondition,
                                                 WhereCondition... moreCondition) {
        // Guards against a missing session. The fixed-table methods in this class skip this check
        // and throw NullPointerException when getDaoSession() returns null.
        if (AppContext.getInstance().getDaoSession() == null) {
            // Callers must tell null (no session) apart from an empty list (session present, no
            // matches).
            return null;
        }
        // greenDAO combines whereCondition and each entry of moreCondition with AND. For example,
        // passing Records6150TableDao.Properties.Mac.eq(mac) plus one more condition returns only
        // rows meeting both; with no extra conditions the varargs array is empty and only the
        // first condition applies.
        return AppContext.getInstance().getDaoSession().queryBuilder(clazz).where(whereCondition,
                moreCondition).build().list();
    }

    /**
     * 保存记录
     */
    public static void saveRecord(Object record) {
        // When debugMode is true the write is skipped silently, and the caller gets no sign that
        // nothing was stored.
        if (!AppContext.debugMode) {
            // insertOrReplace writes the row and replaces any existing row with the same primary
            // key. The object's class must be one the session has a Dao registered for.
            AppContext.getInstance().getDaoSession().insertOrReplace(record);
        }
    }

    /**
     * 根据mac删除1320表
     */
    public static void deleteRecords1320ByMac(String mac) {
        // executeDeleteWithoutDetachingEntities issues one SQL DELETE for all rows matching the
        // Mac but leaves already loaded entities in the session's identity scope. Unlike
        // deleteRecord, this delete also runs in debug mode.
        AppContext.getInstance().getDaoSession().queryBuilder(Records1320Table.class)
                .where(Records1320TableDao.Properties.Mac.eq(mac)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据mac删除3918表
     */
    public static void deleteRecords3918ByMac(String mac) {
        // Bulk delete for Records3918Table; it ignores AppContext.debugMode, as every mac-based
        // delete here does.
        AppContext.getInstance().getDaoSession().queryBuilder(Records3918Table.class)
                .where(Records3918TableDao.Properties.Mac.eq(mac)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据mac删除3925表
     */
    public static void deleteRecords3925ByMac(String mac) {
        // Removes every Records3925Table row for the Mac in one statement; zero matches is not an
        // error.
        AppContext.getInstance().getDaoSession().queryBuilder(Records3925Table.class)
                .where(Records3925TableDao.Properties.Mac.eq(mac)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据mac删除3928表
     */
    public static void deleteRecords3928ByMac(String mac) {
        // Same bulk delete pattern, applied to Records3928Table.
        AppContext.getInstance().getDaoSession().queryBuilder(Records3928Table.class)
                .where(Records3928TableDao.Properties.Mac.eq(mac)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据mac删除3931other表
     */
    public static void deleteRecords3931OtherByMac(String mac) {
        // Clears only Records3931OtherTable rows; the UvAnion rows of 3931 are a separate entity
        // and need deleteRecords3931UvAnionByMac.
        AppContext.getInstance().getDaoSession().queryBuilder(Records3931OtherTable.class)
                .where(Records3931OtherTableDao.Properties.Mac.eq(mac)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据mac删除3931UvAnion表
     */
    public static void deleteRecords3931UvAnionByMac(String mac) {
        // Companion of deleteRecords3931OtherByMac for the Records3931UvAnionTable entity.
        AppContext.getInstance().getDaoSession().queryBuilder(Records3931UvAnionTable.class)
                .where(Records3931UvAnionTableDao.Properties.Mac.eq(mac)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据mac删除6003表
     */
    public static void deleteRecords6003ByMac(String mac) {
        // Bulk delete of Records6003Table rows matching the Mac.
        AppContext.getInstance().getDaoSession().queryBuilder(Records6003Table.class)
                .where(Records6003TableDao.Properties.Mac.eq(mac)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据mac删除6150表
     */
    public static void deleteRecords6150ByMac(String mac) {
        // Removes exactly what findRecords6150ByMac returns for the same Mac.
        AppContext.getInstance().getDaoSession().queryBuilder(Records6150Table.class)
                .where(Records6150TableDao.Properties.Mac.eq(mac)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据mac删除6810表
     */
    public static void deleteRecords6810ByMac(String mac) {
        // Records6810Table bulk delete by Mac.
        AppContext.getInstance().getDaoSession().queryBuilder(Records6810Table.class)
                .where(Records6810TableDao.Properties.Mac.eq(mac)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据mac删除6928表
     */
    public static void deleteRecords6928ByMac(String mac) {
        // Records6928Table bulk delete by Mac.
        AppContext.getInstance().getDaoSession().queryBuilder(Records6928Table.class)
                .where(Records6928TableDao.Properties.Mac.eq(mac)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据mac删除8215表
     */
    public static void deleteRecords8215ByMac(String mac) {
        // Records8215Table bulk delete by Mac; like the others, it detaches nothing from the
        // session cache.
        AppContext.getInstance().getDaoSession().queryBuilder(Records8215Table.class)
                .where(Records8215TableDao.Properties.Mac.eq(mac)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除
     */
    public static <T> void deleteRecord(T t) {
        // Skipped in debug mode, matching saveRecord, so debug runs neither add nor remove rows
        // through these two methods.
        if (!AppContext.debugMode) {
            // Deletes one row by the entity's primary key and, unlike the mac-based deletes, also
            // drops that entity from the identity scope.
            AppContext.getInstance().getDaoSession().delete(t);
        }
    }

    /**
     * 根据mac查询1103表
     */
    public static List<Records1103Table> findRecords1103ByMac(String mac) {
        // Records1103Table rows for the Mac, unordered.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records1103Table.class)
                .where(Records1103TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询1215表
     */
    public static List<Records1215Table> findRecords1215ByMac(String mac) {
        // Records1215Table rows for the Mac, unordered.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records1215Table.class)
                .where(Records1215TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询1320表
     */
    public static List<Records1320Table> findRecords1320ByMac(String mac) {
        // Returns the same selection that deleteRecords1320ByMac would remove.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records1320Table.class)
                .where(Records1320TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询3210表
     */
    public static List<Table3210TempRecord> findTempRecords3210ByMac(String mac) {
        // 3210 keeps its data in two entities; this returns the Table3210TempRecord side.
        return AppContext.getInstance().getDaoSession().queryBuilder(Table3210TempRecord.class)
                .where(Table3210TempRecordDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * Work-side counterpart of findTempRecords3210ByMac, querying Table3210WorkRecord.
     */
    public static List<Table3210WorkRecord> findWorkRecords3210ByMac(String mac) {
        return AppContext.getInstance().getDaoSession().queryBuilder(Table3210WorkRecord.class)
                .where(Table3210WorkRecordDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询3501表
     */
    public static List<Records3501Table> findRecords3501ByMac(String mac) {
        // Records3501Table rows filtered by Mac.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records3501Table.class)
                .where(Records3501TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询3912表
     */
    public static List<Records3912Table> findRecords3912ByMac(String mac) {
        // Records3912Table rows filtered by Mac.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records3912Table.class)
                .where(Records3912TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询3913表
     */
    public static List<Records3913Table> findRecords3913ByMac(String mac) {
        // Records3913Table rows filtered by Mac.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records3913Table.class)
                .where(Records3913TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询3918表
     */
    public static List<Records3918Table> findRecords3918ByMac(String mac) {
        // Returns the selection that deleteRecords3918ByMac removes.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records3918Table.class)
                .where(Records3918TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询3925表
     */
    public static List<Records3925Table> findRecords3925ByMac(String mac) {
        // Returns the selection that deleteRecords3925ByMac removes.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records3925Table.class)
                .where(Records3925TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询3928表
     */
    public static List<Records3928Table> findRecords3928ByMac(String mac) {
        // Returns the selection that deleteRecords3928ByMac removes.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records3928Table.class)
                .where(Records3928TableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询3931other表
     */
    public static List<Records3931OtherTable> findRecords3931OtherByMac(String mac) {
        // Returns only the Other side of 3931; UvAnion rows come from findRecords3931UvAnionByMac.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records3931OtherTable.class)
                .where(Records3931OtherTableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询3931UvAnion表
     */
    public static List<Records3931UvAnionTable> findRecords3931UvAnionByMac(String mac) {
        // Reads Records3931UvAnionTable, the counterpart to findRecords3931OtherByMac.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records3931UvAnionTable.class)
                .where(Records3931UvAnionTableDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac查询6003表
     */
    public static List<Records6003Table> findRecords6003ByMac(String mac) {
        // Records6003Table by Mac; like every fixed-table finder here, it assumes a non-null
        // session.
        return AppContext.getInstance().getDaoSession().queryBuilder(Records6003Table.class)
                .where(Records6003TableDao.Properties.Mac.eq(mac)).build().list();
    }
}
