/*
 * Builds and holds one data-access object per stored entity type for a single database session.
 * The constructor works in three phases: it clones each shared table configuration from the map it
 * is given and gives the clone an identity scope of the requested type, then builds each DAO from
 * its clone and this session, then registers each DAO under its entity class with the base
 * session. Getters hand out those same DAO instances, and clearIdentityScopes empties every
 * clone's scope at once. All fields are set in the constructor and none is reassigned afterwards.
 */
package com.pritarel.smarthome.core.greenDao;

import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.DeviceTestRecordsTable;
import com.pritarel.smarthome.core.bean.MacBurnOrderTable;
import com.pritarel.smarthome.core.bean.Record6851AlarmTable;
import com.pritarel.smarthome.core.bean.Records1103Table;
import com.pritarel.smarthome.core.bean.Records1215Table;
import com.pritarel.smarthome.core.bean.Records1222Table;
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
import com.pritarel.smarthome.core.bean.Table6632AlarmDoseRecord;
import com.pritarel.smarthome.core.bean.Table6632MeasureDoseRecord;
import com.pritarel.smarthome.core.bean.Table8136MoveRecord;
import com.pritarel.smarthome.core.bean.Table8136WorkRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config covers one table for this session only. It is a clone of the shared entry in
     * daoConfigMap, so its identity scope belongs to this session. To add a table, add a config
     * field, a DAO field, the clone and initIdentityScope pair, the DAO construction, the
     * registerDao(...) line, a getter and the line in clearIdentityScopes. If its rows must survive
     * an upgrade, also add its DAO class to the list in UpgradeOpenHelper.
     */
    private final DaoConfig colorBeanDaoConfig;
    /**
     * All config fields are final, so the compiler requires the constructor to assign each one
     * exactly once; a new field declared here without its clone line fails to compile rather than
     * silently staying null.
     */
    private final DaoConfig deviceTestRecordsTableDaoConfig;
    private final DaoConfig macBurnOrderTableDaoConfig;
    private final DaoConfig record6851AlarmTableDaoConfig;
    private final DaoConfig records1103TableDaoConfig;
    private final DaoConfig records1215TableDaoConfig;
    private final DaoConfig records1222TableDaoConfig;
    private final DaoConfig records1320TableDaoConfig;
    private final DaoConfig records3501TableDaoConfig;
    private final DaoConfig records3912TableDaoConfig;
    private final DaoConfig records3913TableDaoConfig;
    private final DaoConfig records3918TableDaoConfig;
    private final DaoConfig records3925TableDaoConfig;
    private final DaoConfig records3928TableDaoConfig;
    private final DaoConfig records3931OtherTableDaoConfig;
    private final DaoConfig records3931UvAnionTableDaoConfig;
    private final DaoConfig records6003TableDaoConfig;
    private final DaoConfig records6150TableDaoConfig;
    private final DaoConfig records6810TableDaoConfig;
    private final DaoConfig records6820TableDaoConfig;
    private final DaoConfig records6831AlarmTableDaoConfig;
    private final DaoConfig records6831TableDaoConfig;
    private final DaoConfig records6851TableDaoConfig;
    private final DaoConfig records6928TableDaoConfig;
    private final DaoConfig records6932TableDaoConfig;
    private final DaoConfig records6933TableDaoConfig;
    private final DaoConfig records8215TableDaoConfig;
    private final DaoConfig records8613TableDaoConfig;
    private final DaoConfig records8631TableDaoConfig;
    private final DaoConfig table3210TempRecordDaoConfig;
    private final DaoConfig table3210WorkRecordDaoConfig;
    private final DaoConfig table6632AlarmDoseRecordDaoConfig;
    private final DaoConfig table6632MeasureDoseRecordDaoConfig;
    private final DaoConfig table8136MoveRecordDaoConfig;
    private final DaoConfig table8136WorkRecordDaoConfig;

    /**
     * Each DAO is built once from its matching config clone and never replaced, so every caller
     * that gets a DAO from one session works through the same object and therefore the same
     * identity scope.
     */
    private final ColorBeanDao colorBeanDao;
    private final DeviceTestRecordsTableDao deviceTestRecordsTableDao;
    private final MacBurnOrderTableDao macBurnOrderTableDao;
    private final Record6851AlarmTableDao record6851AlarmTableDao;
    private final Records1103TableDao records1103TableDao;
    private final Records1215TableDao records1215TableDao;
    private final Records1222TableDao records1222TableDao;
    private final Records1320TableDao records1320TableDao;
    private final Records3501TableDao records3501TableDao;
    private final Records3912TableDao records3912TableDao;
    private final Records3913TableDao records3913TableDao;
    private final Records3918TableDao records3918TableDao;
    private final Records3925TableDao records3925TableDao;
    private final Records3928TableDao records3928TableDao;
    private final Records3931OtherTableDao records3931OtherTableDao;
    private final Records3931UvAnionTableDao records3931UvAnionTableDao;
    private final Records6003TableDao records6003TableDao;
    private final Records6150TableDao records6150TableDao;
    private final Records6810TableDao records6810TableDao;
    private final Records6820TableDao records6820TableDao;
    private final Records6831AlarmTableDao records6831AlarmTableDao;
    private final Records6831TableDao records6831TableDao;
    private final Records6851TableDao records6851TableDao;
    private final Records6928TableDao records6928TableDao;
    private final Records6932TableDao records6932TableDao;
    private final Records6933TableDao records6933TableDao;
    private final Records8215TableDao records8215TableDao;
    private final Records8613TableDao records8613TableDao;
    private final Records8631TableDao records8631TableDao;
    private final Table3210TempRecordDao table3210TempRecordDao;
    private final Table3210WorkRecordDao table3210WorkRecordDao;
    private final Table6632AlarmDoseRecordDao table6632AlarmDoseRecordDao;
    private final Table6632MeasureDoseRecordDao table6632MeasureDoseRecordDao;
    private final Table8136MoveRecordDao table8136MoveRecordDao;
    private final Table8136WorkRecordDao table8136WorkRecordDao;

    /**
     * daoConfigMap is keyed by DAO class and can be shared by several sessions, which is why each
     * entry is cloned before it is changed. If an entry is absent, get returns null and the
     * chained clone() throws NullPointerException, so the map must hold a config for every one of
     * the 35 DAO classes named below. The type argument sets caching for the whole session: with
     * IdentityScopeType.Session, loading the same key twice returns one cached object, while with
     * IdentityScopeType.None each load builds a new object.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
                    daoConfigMap) {
        // The base session keeps db for its own session-level calls; the DAOs built below take
        // their database from their configs rather than from this argument.
        super(db);

        // The shared config is cloned before initIdentityScope is called. Calling it on the shared
        // entry would put this session's cache into the map, and a second session built from the
        // same map would see the first one's cached entities. Example: session A loads row 5 and
        // edits that object in memory without saving; with a shared scope, session B loading row 5
        // would get A's edited object instead of the stored row.
        colorBeanDaoConfig = daoConfigMap.get(ColorBeanDao.class).clone();
        // This must happen before the DAO is constructed further down, because a greenDAO DAO
        // reads the identity scope from its config when it is built; a scope set after
        // construction would not reach the DAO.
        colorBeanDaoConfig.initIdentityScope(type);

        deviceTestRecordsTableDaoConfig = daoConfigMap.get(DeviceTestRecordsTableDao.class).clone();
        deviceTestRecordsTableDaoConfig.initIdentityScope(type);

        macBurnOrderTableDaoConfig = daoConfigMap.get(MacBurnOrderTableDao.class).clone();
        macBurnOrderTableDaoConfig.initIdentityScope(type);

        record6851AlarmTableDaoConfig = daoConfigMap.get(Record6851AlarmTableDao.class).clone();
        record6851AlarmTableDaoConfig.initIdentityScope(type);

        records1103TableDaoConfig = daoConfigMap.get(Records1103TableDao.class).clone();
        records1103TableDaoConfig.initIdentityScope(type);

        records1215TableDaoConfig = daoConfigMap.get(Records1215TableDao.class).clone();
        records1215TableDaoConfig.initIdentityScope(type);

        records1222TableDaoConfig = daoConfigMap.get(Records1222TableDao.class).clone();
        records1222TableDaoConfig.initIdentityScope(type);

        records1320TableDaoConfig = daoConfigMap.get(Records1320TableDao.class).clone();
        records1320TableDaoConfig.initIdentityScope(type);

        records3501TableDaoConfig = daoConfigMap.get(Records3501TableDao.class).clone();
        records3501TableDaoConfig.initIdentityScope(type);

        records3912TableDaoConfig = daoConfigMap.get(Records3912TableDao.class).clone();
        records3912TableDaoConfig.initIdentityScope(type);

        records3913TableDaoConfig = daoConfigMap.get(Records3913TableDao.class).clone();
        records3913TableDaoConfig.initIdentityScope(type);

        records3918TableDaoConfig = daoConfigMap.get(Records3918TableDao.class).clone();
        records3918TableDaoConfig.initIdentityScope(type);

        records3925TableDaoConfig = daoConfigMap.get(Records3925TableDao.class).clone();
        records3925TableDaoConfig.initIdentityScope(type);

        records3928TableDaoConfig = daoConfigMap.get(Records3928TableDao.class).clone();
        records3928TableDaoConfig.initIdentityScope(type);

        records3931OtherTableDaoConfig = daoConfigMap.get(Records3931OtherTableDao.class).clone();
        records3931OtherTableDaoConfig.initIdentityScope(type);

        records3931UvAnionTableDaoConfig = daoConfigMap.get(Records3931UvAnionTableDao.class).clone();
        records3931UvAnionTableDaoConfig.initIdentityScope(type);

        records6003TableDaoConfig = daoConfigMap.get(Records6003TableDao.class).clone();
        records6003TableDaoConfig.initIdentityScope(type);

        records6150TableDaoConfig = daoConfigMap.get(Records6150TableDao.class).clone();
        records6150TableDaoConfig.initIdentityScope(type);

        records6810TableDaoConfig = daoConfigMap.get(Records6810TableDao.class).clone();
        records6810TableDaoConfig.initIdentityScope(type);

        records6820TableDaoConfig = daoConfigMap.get(Records6820TableDao.class).clone();
        records6820TableDaoConfig.initIdentityScope(type);

        records6831AlarmTableDaoConfig = daoConfigMap.get(Records6831AlarmTableDao.class).clone();
        records6831AlarmTableDaoConfig.initIdentityScope(type);

        records6831TableDaoConfig = daoConfigMap.get(Records6831TableDao.class).clone();
        records6831TableDaoConfig.initIdentityScope(type);

        records6851TableDaoConfig = daoConfigMap.get(Records6851TableDao.class).clone();
        records6851TableDaoConfig.initIdentityScope(type);

        records6928TableDaoConfig = daoConfigMap.get(Records6928TableDao.class).clone();
        records6928TableDaoConfig.initIdentityScope(type);

        records6932TableDaoConfig = daoConfigMap.get(Records6932TableDao.class).clone();
        records6932TableDaoConfig.initIdentityScope(type);

        records6933TableDaoConfig = daoConfigMap.get(Records6933TableDao.class).clone();
        records6933TableDaoConfig.initIdentityScope(type);

        records8215TableDaoConfig = daoConfigMap.get(Records8215TableDao.class).clone();
        records8215TableDaoConfig.initIdentityScope(type);

        records8613TableDaoConfig = daoConfigMap.get(Records8613TableDao.class).clone();
        records8613TableDaoConfig.initIdentityScope(type);

        records8631TableDaoConfig = daoConfigMap.get(Records8631TableDao.class).clone();
        records8631TableDaoConfig.initIdentityScope(type);

        table3210TempRecordDaoConfig = daoConfigMap.get(Table3210TempRecordDao.class).clone();
        table3210TempRecordDaoConfig.initIdentityScope(type);

        table3210WorkRecordDaoConfig = daoConfigMap.get(Table3210WorkRecordDao.class).clone();
        table3210WorkRecordDaoConfig.initIdentityScope(type);

        table6632AlarmDoseRecordDaoConfig = daoConfigMap.get(Table6632AlarmDoseRecordDao.class).clone();
        table6632AlarmDoseRecordDaoConfig.initIdentityScope(type);

        table6632MeasureDoseRecordDaoConfig = daoConfigMap.get(Table6632MeasureDoseRecordDao.class).clone();
        table6632MeasureDoseRecordDaoConfig.initIdentityScope(type);

        table8136MoveRecordDaoConfig = daoConfigMap.get(Table8136MoveRecordDao.class).clone();
        table8136MoveRecordDaoConfig.initIdentityScope(type);

        // This is the last clone and scope pair. The same table order is kept in the config
        // fields, the DAO fields, the three constructor phases and clearIdentityScopes, so
        // comparing the lists side by side shows a missing entry.
        table8136WorkRecordDaoConfig = daoConfigMap.get(Table8136WorkRecordDao.class).clone();
        table8136WorkRecordDaoConfig.initIdentityScope(type);

        // DAO construction starts only after all 35 configs carry their scopes. Each DAO receives
        // its own clone, never the shared map entry, plus this session, which greenDAO stores as
        // the DAO's owning session.
        colorBeanDao = new ColorBeanDao(colorBeanDaoConfig, this);
        deviceTestRecordsTableDao = new DeviceTestRecordsTableDao(deviceTestRecordsTableDaoConfig, this);
        macBurnOrderTableDao = new MacBurnOrderTableDao(macBurnOrderTableDaoConfig, this);
        record6851AlarmTableDao = new Record6851AlarmTableDao(record6851AlarmTableDaoConfig, this);
        records1103TableDao = new Records1103TableDao(records1103TableDaoConfig, this);
        records1215TableDao = new Records1215TableDao(records1215TableDaoConfig, this);
        records1222TableDao = new Records1222TableDao(records1222TableDaoConfig, this);
        records1320TableDao = new Records1320TableDao(records1320TableDaoConfig, this);
        records3501TableDao = new Records3501TableDao(records3501TableDaoConfig, this);
        records3912TableDao = new Records3912TableDao(records3912TableDaoConfig, this);
        records3913TableDao = new Records3913TableDao(records3913TableDaoConfig, this);
        records3918TableDao = new Records3918TableDao(records3918TableDaoConfig, this);
        records3925TableDao = new Records3925TableDao(records3925TableDaoConfig, this);
        records3928TableDao = new Records3928TableDao(records3928TableDaoConfig, this);
        records3931OtherTableDao = new Records3931OtherTableDao(records3931OtherTableDaoConfig, this);
        records3931UvAnionTableDao = new Records3931UvAnionTableDao(records3931UvAnionTableDaoConfig, this);
        records6003TableDao = new Records6003TableDao(records6003TableDaoConfig, this);
        records6150TableDao = new Records6150TableDao(records6150TableDaoConfig, this);
        records6810TableDao = new Records6810TableDao(records6810TableDaoConfig, this);
        records6820TableDao = new Records6820TableDao(records6820TableDaoConfig, this);
        records6831AlarmTableDao = new Records6831AlarmTableDao(records6831AlarmTableDaoConfig, this);
        records6831TableDao = new Records6831TableDao(records6831TableDaoConfig, this);
        records6851TableDao = new Records6851TableDao(records6851TableDaoConfig, this);
        records6928TableDao = new Records6928TableDao(records6928TableDaoConfig, this);
        records6932TableDao = new Records6932TableDao(records6932TableDaoConfig, this);
        records6933TableDao = new Records6933TableDao(records6933TableDaoConfig, this);
        records8215TableDao = new Records8215TableDao(records8215TableDaoConfig, this);
        records8613TableDao = new Records8613TableDao(records8613TableDaoConfig, this);
        records8631TableDao = new Records8631TableDao(records8631TableDaoConfig, this);
        table3210TempRecordDao = new Table3210TempRecordDao(table3210TempRecordDaoConfig, this);
        table3210WorkRecordDao = new Table3210WorkRecordDao(table3210WorkRecordDaoConfig, this);
        table6632AlarmDoseRecordDao = new Table6632AlarmDoseRecordDao(table6632AlarmDoseRecordDaoConfig, this);
        table6632MeasureDoseRecordDao = new Table6632MeasureDoseRecordDao(table6632MeasureDoseRecordDaoConfig, this);
        table8136MoveRecordDao = new Table8136MoveRecordDao(table8136MoveRecordDaoConfig, this);
        table8136WorkRecordDao = new Table8136WorkRecordDao(table8136WorkRecordDaoConfig, this);

        // registerDao files each DAO under its entity class in the base session, so generic
        // session calls such as insert, update, delete or load pick the DAO from the class of the
        // entity passed in. A class left out here can still be used through its getter, but those
        // generic session calls fail for it with a DaoException.
        registerDao(ColorBean.class, colorBeanDao);
        registerDao(DeviceTestRecordsTable.class, deviceTestRecordsTableDao);
        registerDao(MacBurnOrderTable.class, macBurnOrderTableDao);
        registerDao(Record6851AlarmTable.class, record6851AlarmTableDao);
        registerDao(Records1103Table.class, records1103TableDao);
        registerDao(Records1215Table.class, records1215TableDao);
        registerDao(Records1222Table.class, records1222TableDao);
        registerDao(Records1320Table.class, records1320TableDao);
        registerDao(Records3501Table.class, records3501TableDao);
        registerDao(Records3912Table.class, records3912TableDao);
        registerDao(Records3913Table.class, records3913TableDao);
        registerDao(Records3918Table.class, records3918TableDao);
        registerDao(Records3925Table.class, records3925TableDao);
        registerDao(Records3928Table.class, records3928TableDao);
        registerDao(Records3931OtherTable.class, records3931OtherTableDao);
        registerDao(Records3931UvAnionTable.class, records3931UvAnionTableDao);
        registerDao(Records6003Table.class, records6003TableDao);
        registerDao(Records6150Table.class, records6150TableDao);
        registerDao(Records6810Table.class, records6810TableDao);
        registerDao(Records6820Table.class, records6820TableDao);
        registerDao(Records6831AlarmTable.class, records6831AlarmTableDao);
        registerDao(Records6831Table.class, records6831TableDao);
        registerDao(Records6851Table.class, records6851TableDao);
        registerDao(Records6928Table.class, records6928TableDao);
        registerDao(Records6932Table.class, records6932TableDao);
        registerDao(Records6933Table.class, records6933TableDao);
        registerDao(Records8215Table.class, records8215TableDao);
        registerDao(Records8613Table.class, records8613TableDao);
        registerDao(Records8631Table.class, records8631TableDao);
        registerDao(Table3210TempRecord.class, table3210TempRecordDao);
        registerDao(Table3210WorkRecord.class, table3210WorkRecordDao);
        registerDao(Table6632AlarmDoseRecord.class, table6632AlarmDoseRecordDao);
        registerDao(Table6632MeasureDoseRecord.class, table6632MeasureDoseRecordDao);
        registerDao(Table8136MoveRecord.class, table8136MoveRecordDao);
        // The base session's list of all DAOs is built only from these registrations, so it
        // contains exactly the entities registered above.
        registerDao(Table8136WorkRecord.class, table8136WorkRecordDao);
    }

    
    /**
     * Getters return the field set in the constructor and create nothing, so repeated calls give
     * the same DAO. They come in two groups, this one and a second after clearIdentityScopes,
     * which together cover all 35 DAOs.
     */
    public Records1215TableDao getRecords1215TableDao() {
        return records1215TableDao;
    }


    public Records1222TableDao getRecords1222TableDao() {
        return records1222TableDao;
    }


    public Records1320TableDao getRecords1320TableDao() {
        return records1320TableDao;
    }


    public Records3501TableDao getRecords3501TableDao() {
        return records3501TableDao;
    }


    public Records3912TableDao getRecords3912TableDao() {
        return records3912TableDao;
    }


    public Records3913TableDao getRecords3913TableDao() {
        return records3913TableDao;
    }


    public Records3918TableDao getRecords3918TableDao() {
        return records3918TableDao;
    }


    public Records3925TableDao getRecords3925TableDao() {
        return records3925TableDao;
    }


    public Records3928TableDao getRecords3928TableDao() {
        return records3928TableDao;
    }


    public Records3931OtherTableDao getRecords3931OtherTableDao() {
        return records3931OtherTableDao;
    }


    public Records3931UvAnionTableDao getRecords3931UvAnionTableDao() {
        return records3931UvAnionTableDao;
    }

    public Records6003TableDao getRecords6003TableDao() {
        return records6003TableDao;
    }

    public Records6150TableDao getRecords6150TableDao() {
        return records6150TableDao;
    }

    public Records6810TableDao getRecords6810TableDao() {
        return records6810TableDao;
    }

    public Records6820TableDao getRecords6820TableDao() {
        return records6820TableDao;
    }


    public Records6831AlarmTableDao getRecords6831AlarmTableDao() {
        return records6831AlarmTableDao;
    }


    public Records6831TableDao getRecords6831TableDao() {
        return records6831TableDao;
    }


    public Records6851TableDao getRecords6851TableDao() {
        return records6851TableDao;
    }


    public Records6928TableDao getRecords6928TableDao() {
        return records6928TableDao;
    }


    public Records6932TableDao getRecords6932TableDao() {
        return records6932TableDao;
    }


    public Records6933TableDao getRecords6933TableDao() {
        return records6933TableDao;
    }


    public Records8215TableDao getRecords8215TableDao() {
        return records8215TableDao;
    }


    public Records8613TableDao getRecords8613TableDao() {
        return records8613TableDao;
    }


    public Records8631TableDao getRecords8631TableDao() {
        return records8631TableDao;
    }

    public Table3210TempRecordDao getTable3210TempRecordDao() {
        return table3210TempRecordDao;
    }

    public Table3210WorkRecordDao getTable3210WorkRecordDao() {
        return table3210WorkRecordDao;
    }


    public Table6632AlarmDoseRecordDao getTable6632AlarmDoseRecordDao() {
        return table6632AlarmDoseRecordDao;
    }


    public Table6632MeasureDoseRecordDao getTable6632MeasureDoseRecordDao() {
        return table6632MeasureDoseRecordDao;
    }

    public Table8136MoveRecordDao getTable8136MoveRecordDao() {
        return table8136MoveRecordDao;
    }

    public Table8136WorkRecordDao getTable8136WorkRecordDao() {
        return table8136WorkRecordDao;
    }

    /**
     * clearIdentityScope() is called on all 35 configs, in the same order they are declared and
     * cloned. Keep this list in step with the config fields, so that a table added elsewhere is not
     * left out here.
     */
    public void clearIdentityScopes() {
        // Clearing drops the cached entities, so the next load of any key reads the row from the
        // database again; objects already handed out keep their current field values. This matters
        // after rows are changed by raw SQL or by another session, because the cache cannot see
        // such changes.
        colorBeanDaoConfig.clearIdentityScope();
        deviceTestRecordsTableDaoConfig.clearIdentityScope();
        macBurnOrderTableDaoConfig.clearIdentityScope();
        record6851AlarmTableDaoConfig.clearIdentityScope();
        records1103TableDaoConfig.clearIdentityScope();
        records1215TableDaoConfig.clearIdentityScope();
        records1222TableDaoConfig.clearIdentityScope();
        records1320TableDaoConfig.clearIdentityScope();
        records3501TableDaoConfig.clearIdentityScope();
        records3912TableDaoConfig.clearIdentityScope();
        records3913TableDaoConfig.clearIdentityScope();
        records3918TableDaoConfig.clearIdentityScope();
        records3925TableDaoConfig.clearIdentityScope();
        records3928TableDaoConfig.clearIdentityScope();
        records3931OtherTableDaoConfig.clearIdentityScope();
        records3931UvAnionTableDaoConfig.clearIdentityScope();
        records6003TableDaoConfig.clearIdentityScope();
        records6150TableDaoConfig.clearIdentityScope();
        records6810TableDaoConfig.clearIdentityScope();
        records6820TableDaoConfig.clearIdentityScope();
        records6831AlarmTableDaoConfig.clearIdentityScope();
        records6831TableDaoConfig.clearIdentityScope();
        records6851TableDaoConfig.clearIdentityScope();
        records6928TableDaoConfig.clearIdentityScope();
        records6932TableDaoConfig.clearIdentityScope();
        records6933TableDaoConfig.clearIdentityScope();
        records8215TableDaoConfig.clearIdentityScope();
        records8613TableDaoConfig.clearIdentityScope();
        records8631TableDaoConfig.clearIdentityScope();
        table3210TempRecordDaoConfig.clearIdentityScope();
        table3210WorkRecordDaoConfig.clearIdentityScope();
        table6632AlarmDoseRecordDaoConfig.clearIdentityScope();
        table6632MeasureDoseRecordDaoConfig.clearIdentityScope();
        table8136MoveRecordDaoConfig.clearIdentityScope();
        table8136WorkRecordDaoConfig.clearIdentityScope();
    }

    /**
     * Second group of getters, with the same behaviour as the first: each returns the stored
     * instance and creates nothing.
     */
    public ColorBeanDao getColorBeanDao() {
        return colorBeanDao;
    }

    public DeviceTestRecordsTableDao getDeviceTestRecordsTableDao() {
        return deviceTestRecordsTableDao;
    }

    public MacBurnOrderTableDao getMacBurnOrderTableDao() {
        return macBurnOrderTableDao;
    }

    public Record6851AlarmTableDao getRecord6851AlarmTableDao() {
        return record6851AlarmTableDao;
    }

    public Records1103TableDao getRecords1103TableDao() {
        return records1103TableDao;
    }

}
