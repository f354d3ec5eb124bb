package app.air.api;

import c2.c_2;
import c2.d_2;
import c2.e_2;
import c2.i_2;
import c2.o_2;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.core.bean.Device8580SettingBean;
import com.pritarel.smarthome.core.bean.Device8626HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8651BlweSpeciesBean;
import com.pritarel.smarthome.core.bean.Device8686HomeDataBean;
import com.pritarel.smarthome.core.bean.MostRecently6150SettingsBean;
import com.pritarel.smarthome.core.bean.MoveRecordsBean;
import com.pritarel.smarthome.core.bean.Query3101And3102SettingBean;
import com.pritarel.smarthome.core.bean.Query3101And3102WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query3201FilterUsedRecords;
import com.pritarel.smarthome.core.bean.Query3201SettingsBean;
import com.pritarel.smarthome.core.bean.Query3615WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query3911SettingBean;
import com.pritarel.smarthome.core.bean.Query3925RecordsBean;
import com.pritarel.smarthome.core.bean.Query6003cAlarmRecordBean;
import com.pritarel.smarthome.core.bean.Query6928WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8136WorkRecordBean;
import com.pritarel.smarthome.core.bean.Query8605SettingBean;
import com.pritarel.smarthome.core.bean.Query8611HygrometerRecords;
import com.pritarel.smarthome.core.bean.Query8613HistoryRecordsBean;
import com.pritarel.smarthome.core.bean.Query8653WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8655ElectricRecordsBean;
import com.pritarel.smarthome.core.bean.Query8655MaxElectricBean;
import com.pritarel.smarthome.core.bean.Query8681WaterTempRecordsBean;
import com.pritarel.smarthome.core.bean.QueryAppCertificateBean;
import com.pritarel.smarthome.core.bean.QueryContryCodeBean;
import com.pritarel.smarthome.core.bean.QueryInformationDetailBean;
import com.pritarel.smarthome.core.bean.QueryMGroupListBean;
import com.pritarel.smarthome.core.bean.QueryMuseumObjectDetailBean;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;

import io.reactivex.z_2;

import java.util.Map;

import m0.f_2;

import org.json.JSONObject;

/**
 * Declares the calls to the device back end, one method per endpoint. Each path string starts with
 * its service and version prefix, mostly vc-air-ws-1.0.2 but also vc-pms-ws, vc-css-ws, vc-lsc-ws
 * and vc-airmas-ws, with no leading slash, and new entries should keep that form. Nearly every
 * method takes the an value as its last argument; consentShare is the only one without it. Payload
 * types are mixed: most use org.json JSONObject, queryMedicineEquipment2 uses Gson JsonObject, and
 * some use a raw DataResponse. These are different classes, so a caller cannot swap one for
 * another. queryPhotoMoveList returns a retrofit2.Call, which does nothing until the caller
 * executes or enqueues it; every other method returns z_2.
 */
public interface AirApi {

    //地址：/vc-air-ws-1.0.2/api/air/queryBlbyMaxElectric
    //请求方式：post
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlbyMaxElectric")
    z_2<DataResponse<Query8655MaxElectricBean>> queryMaxElectric(@d_2 Map<String, Object> param,
                                                                 @i_2("an") @f_2 String an);

    //删除次灯
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/deleteBlblSubLamp")
    z_2<DataResponse<JSONObject>> deleteSubLamp(
            @c_2("id") String id,
            @c_2("number") String number,
            @i_2("an") @f_2 String an);

    //水培花艺 - 历史记录
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryWaterflowersRecords")
    z_2<DataResponse<Query8613HistoryRecordsBean>> queryWaterflowersRecords2(
            @c_2("page") int page,
            @c_2("mac") String mac,
            @i_2("an") @f_2 String an);

    //3925 工作记录
    //地址  /vc-air-ws-1.0.2/api/air/querySteRecords
    //请求方式  post
    //
    //参数：
    //
    //mac
    //设备mac
    //
    //day
    // 查询时间（ 天）
    //
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/querySteRecords")
    z_2<DataResponse<Query3925RecordsBean>> querySteRecords2(
            @c_2("mac") String mac,
            @c_2("day") String day,
            @i_2("an") @f_2 String an);

    //地址  /vc-air-ws-1.0.2/api/air/updateBlbsCHomepageIsOpen
    //
    //请求方式  post
    //
    //参数：
    //
    //id
    //isOpen
    //type
    //
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbsCHomepageIsOpen")
    z_2<DataResponse<JSONObject>> updateBlbsHomepageIsOpen(
            @c_2("id") String id,
            @c_2("isOpen") int isOpen,
            @c_2("type") int type,
            @i_2("an") @f_2 String an
    );

    //app生成证书
    @o_2("vc-pms-ws-1.0.2/api/m/queryAppCertificate")
    z_2<DataResponse<QueryAppCertificateBean>> queryAppCertificate(
            @i_2("an") @f_2 String an);

    /**
     * The device key is sent as equipmentId, not id as the query and update calls here use. A
     * caller building the request from an id-keyed value must rename it, or the field will not
     * match.
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/deleteEquipmentList")
    z_2<DataResponse<JSONObject>> deleteEquipmentList(@c_2("equipmentId") String equipmentId, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/queryBllwEquipment
    //请求方式：post
    //参数：
    //id                  String                     设备id
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBllwEquipment")
    z_2<DataResponse<Query8605SettingBean>> queryBllwEquipment(@c_2("id") String id, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/querySterWifiEquipment
    //请求方式：post 参数：
    //id         String                             设备id
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/querySterWifiEquipment")
    z_2<DataResponse<Query3911SettingBean>> querySterWifiEquipment(
            @c_2("id") String id,
            @i_2("an") @f_2 String an);


    //更新风扇模式 地址：/vc-air-ws-1.0.2/api/air/updateBlbjFanMode
    //请求方式：post 参数：
    //
    //id          String                                  设备id
    //type        String                                  风扇模式
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbjFanMode")
    z_2<DataResponse<JSONObject>> updateBlbjFanMode(
            @c_2("id") String id,
            @c_2("type") String type,
            @i_2("an") @f_2 String an);

    //新增家庭
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/addHome")
    z_2<DataResponse> addHome(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateSelyOpenMode
    //请求方式：post
    //参数：
    //id         String                             设备id
    //isOpen     int                                开启模式
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateSelyOpenMode")
    z_2<DataResponse<JSONObject>> updateSelyOpenMode(@c_2("id") String id, @c_2("isOpen") int isOpen, @i_2("an") @f_2 String an);


    //设置 地址：/vc-air-ws-1.0.2/api/air/featureSetSterWifi
    //请求方式：post 参数：
    //id         String                                 设备id
    //type       String                                 类型
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/featureSetSterWifi")
    z_2<DataResponse<JSONObject>> featureSetSterWifi(
            @c_2("id") String id,
            @c_2("type") String type,
            @i_2("an") @f_2 String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBleyFeedIsOpen
    //请求方式：post
    //
    //参数：
    //
    //id                 设备id
    //
    //isOpen             开关

    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBleyFeedIsOpen")
    z_2<DataResponse<JSONObject>> updateBleyFeedIsOpen(@c_2("id") String id, @c_2("isOpen") String isOpen, @i_2("an") @f_2 String an);


    //工作记录
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlwsRecords")
    z_2<DataResponse<Query8653WorkRecordsBean>> queryBlwsRecords(
            @c_2("page") int page,
            @c_2("mac") String mac,
            @i_2("an") @f_2 String an);


    //设置外设类型
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbsPeripType")
    z_2<DataResponse<JSONObject>> updateBlbsPeripType(
            @c_2("id") String id,
            @c_2("type") int type,
            @i_2("an") @f_2 String an);


    //断电保护
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbyCEquipmentOutage")
    z_2<DataResponse<JSONObject>> updateBlbyEquipmentOutage(@c_2("id") String id,
                                                            @c_2("isCloseOutageC") String isCloseOutageC,
                                                            @c_2("duration") String duration,
                                                            @i_2("an") @f_2 String an);



    //pm2.5工作记录
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryPmDurationRecords")
    z_2<DataResponse<Query6928WorkRecordsBean>> queryPmDurationRecords(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);


    //更新风扇开关
    //地址：/vc-air-ws-1.0.2/api/air/updateSelyFanIsOpen
    //请求方式：post
    //参数：
    //mac                String                      mac
    //isOpen             int                         开关
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateSelyFanIsOpen")
    z_2<DataResponse<JSONObject>> updateSelyFanIsOpen(@c_2("mac") String mac, @c_2("isOpen") int isOpen, @i_2("an") @f_2 String an);


    /**
     * All fields come from the caller's map rather than from named parameters. This signature
     * therefore fixes neither which keys are sent nor their types, and the caller must supply
     * every field the endpoint expects.
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbjTempCom")
    z_2<DataResponse<JSONObject>> updateBlbjTempCom(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);


    /**
     * isOpen is a String here, while type is an int and most other isOpen switches in this
     * interface take an int. The caller must pass the switch value already formatted as text.
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlblOutletIsOpen")
    z_2<DataResponse<JSONObject>> updateBlblOutletIsOpen(@c_2("id") String id, @c_2("isOpen") String isOpen , @c_2("type") int type, @i_2("an") @f_2 String an);



    // 开关喷水泵
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateWaterflowersPumpIsOpen")
    z_2<DataResponse<JSONObject>> updateWaterFlowersPumpIsOpen(
            @c_2("id") String id,
            @c_2("isOpen") String isOpen,
            @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/queryMosquitoEquipment
    //请求方式：post
    //参数：
    //
    //id      String                                          设备ID
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryMosquitoEquipment")
    z_2<DataResponse<Query3101And3102SettingBean>> queryMosquitoEquipment(
            @c_2("id") String id,
            @i_2("an") @f_2 String an);


    //删除群组
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/deleteMGroup")
    z_2<DataResponse> deleteMGroup(@c_2("id") String id, @i_2("an") @f_2 String an);


    //删除喂食时间
    //地址：/vc-air-ws-1.0.2/api/air/deleteFeedTimeBlsl
    //请求方式：post
    //参数：
    //id                 设备id
    //number             设置id
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/deleteFeedTimeBlsl")
    z_2<DataResponse<JSONObject>> deleteFeedTimeBlsl(@c_2("id") String id, @c_2("number") String number, @i_2("an") @f_2 String an);


    // 保存设置
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/saveSwylRecords")
    z_2<DataResponse<JSONObject>> saveSwylRecords(
            @c_2("recordsSetJson") String recordsSetJson,
            @i_2("an") @f_2 String an);


    //同意共享
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/consentShare")
    z_2<DataResponse<JSONObject>> consentShare(@c_2("id") String id);


    /**
     * 修改温度
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updatSeyyTemp")
    z_2<DataResponse<JSONObject>> updatSeyyTemp(
            @c_2("id") String id,
            @c_2("valueDouble") Float valueDouble,
            @c_2("tempUnit") Integer tempUnit,
            @i_2("an") @f_2 String an);

    /**
     * 地址：/vc-air-ws-1.0.2/api/air/updateBllbHomepage
     * 请求方式：post
     * 参数：
     * id                  String                         ID
     * flow                int
     * isOpenSub           int
     * setIsOpenDuration   int
     * setDuration         int
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBllbHomepage")
    z_2<DataResponse<JSONObject>> updateBllbHomepage(@c_2("id") String id, @c_2("flow") int flow,
                                                     @c_2("isOpenSub") int isOpenSub, @c_2("setIsOpenDuration") int setIsOpenDuration,
                                                     @c_2("setDuration") int setDuration, @i_2("an") @f_2 String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryMouseEquipment
    //请求方式：post 参数：
    //id         String                                  设备id
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryMouseEquipment")
    z_2<DataResponse<Device8580SettingBean>> queryMouseEquipment(
            @c_2("id") String id,
            @i_2("an") @f_2 String an);


    /**
     * The whole field set comes from the caller's map, so nothing here checks the keys or their
     * types. A misspelled key is sent as it is, not rejected.
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateWaterflowersEquipment")
    z_2<DataResponse<JSONObject>> updateWaterflowersEquipment(
            @d_2 Map<String, Object> params,
            @i_2("an") @f_2 String an);


    /**
     * Only the device id is sent; the restart carries no settings of its own.
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/restartWatervalve")
    z_2<DataResponse<JSONObject>> restartWatervalve(
            @c_2("id") String id,
            @i_2("an") @f_2 String an);


    /**
     * This call sits under the vc-css-ws service and its all path rather than the air one. It
     * sends no fields besides the an value, so it does not depend on any device.
     */
    @o_2("vc-css-ws-1.0.2/api/all/queryCountryCode")
    z_2<DataResponse<QueryContryCodeBean>> queryCountryCode(
            @i_2("an") @f_2 String an);


    //循环泵设置
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbsCPump")
    z_2<DataResponse<JSONObject>> updateBlbsCPump(
            @d_2 Map<String, Object> params,
            @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/querySlywRecords
    //请求方式：post 参数：
    //mac         String                                 mac
    //page        int                                    页码
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/querySlywRecords")
    z_2<DataResponse<Query3615WorkRecordsBean>> querySlywRecords(@c_2("page") int page, @c_2("mac") String mac,
                                                                 @i_2("an") @f_2 String an);

    /**
     * 二氧化碳告警记录
     * 参数
     * page                int                                    页码
     * mac                 String                                 mac
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryAirCo2AlarmList")
    z_2<DataResponse<Query6003cAlarmRecordBean>> queryAirCo2AlarmList(@c_2("page") int page, @c_2("mac") String mac,
                                                                      @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/updateChangeWater 请求方式：post 参数：
    //mac        String                                 设备唯一标识
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateChangeWater ")
    z_2<DataResponse<JSONObject>> updateChangeWater(@c_2("mac") String mac,
                                                    @i_2("an") @f_2 String an);

    /**
     * watervalve is passed as a String, so a numeric valve value must be converted to text before
     * the call.
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateWatervalveSub")
    z_2<DataResponse<JSONObject>> updateWatervalveSub(@c_2("id") String id, @c_2("watervalve") String watervalve,
                                                      @i_2("an") @f_2 String an);

    //断电保护
    //地址：/vc-air-ws-1.0.2/api/air/updateBlslEquipmentOutage
    //请求方式：post
    //
    //参数：
    //
    //id
    //设备id
    //
    //isCloseOutage
    //
    //channel
    //
    //duration
    //
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlslEquipmentOutage")
    z_2<DataResponse<JSONObject>> updateBlslEquipmentOutage(@c_2("id") String id, @c_2("isCloseOutage") Integer isCloseOutage, @c_2("channel") Integer channel,
                                                            @c_2("duration") Integer duration,
                                                            @i_2("an") @f_2 String an);


    //查询群组列表
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryMGroupList")
    z_2<DataResponse<QueryMGroupListBean>> queryMGroupList(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);


    //查询累计总数
    //地址：/vc-air-ws-1.0.2/api/air/queryBeybTotalNumber
    //请求方式：post
    //
    //参数：
    //
    //mac
    //设备mac
    //
    //startTime
    //开始时间
    //
    //stopTime
    // 结束时间
    //
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBeybTotalNumber")
    z_2<DataResponse> queryBeybTotalNumber(
            @c_2("mac") String mac,
            @c_2("startTime") String startTime,
            @c_2("stopTime") String stopTime,
            @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/updateBlbjCustom
    //请求方式：post
    //
    //参数：
    //
    //mac                 String
    //type                int
    //warm                int
    //white               int
    //bright              int

    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbjCustom")
    z_2<DataResponse<JSONObject>> updateBlbjCustom(@c_2("mac") String mac,
                                                   @c_2("type") int type,
                                                   @c_2("warm") int warm,
                                                   @c_2("white") int white,
                                                   @c_2("bright") int bright,
                                                   @i_2("an") @f_2 String an);



    /**
     * Settings come from the caller's map, unlike featureSetSterWifi, which names id and type
     * directly. The caller chooses and fills every key.
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/setSterWifiSub")
    z_2<DataResponse<JSONObject>> setSterWifiSub(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);


    //房间列表
    //地址：/vc-air-ws-1.0.2/api/air/queryRoomList
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryRoomList")
    z_2<DataResponse<QueryRoomListBean>> queryRoomList(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);


    /**
     * This call is served by vc-lsc-ws under its all path, not by the air service. It takes only
     * the object id and the an value.
     */
    @e_2
    @o_2("vc-lsc-ws-1.0.2/api/all/queryMuseumObjectDetail")
    z_2<DataResponse<QueryMuseumObjectDetailBean>> queryMuseumObjectDetail(
            @c_2("id") String id,
            @i_2("an") @f_2 String an
    );

    //地址：/vc-air-ws-1.0.2/api/air/updateBlblLampRgbwType
    //请求方式：post
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlblLampRgbwType")
    z_2<DataResponse<JSONObject>> updateBlblLampRgbwType(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBlslLampRgbwType
    //请求方式：post
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlslLampRgbwType")
    z_2<DataResponse<JSONObject>> updateBlslLampRgbwType(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBlywReset
    //请求方式：post
    //参数：
    //mac                String                     mac
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlywReset")
    z_2<DataResponse<JSONObject>> updateBlywReset(@c_2("mac") String mac, @i_2("an") @f_2 String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryPurifierEquipment
    //请求方式：post
    //参数：
    //id                 String                                   ID
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryPurifierEquipment")
    z_2<DataResponse<MostRecently6150SettingsBean>> queryPurifierEquipment(@c_2("id") String id, @i_2("an") @f_2 String an);


    /**
     * 移动工作记录
     * 接口地址：/vc-air-ws-1.0.2/api/air/queryPhotoMoveList
     * 请求方式：POST
     * 参数：
     * mac        String                                  mac
     * page       int                                     页数
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryPhotoMoveList")
    retrofit2.Call<DataResponse<MoveRecordsBean>> queryPhotoMoveList(@c_2("mac") String mac, @c_2("page") int page, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/queryBlslTempRecords
    //请求方式：post
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlslTempRecords")
    z_2<DataResponse<Query8681WaterTempRecordsBean>> queryBlslTempRecords(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/updateBlblLampSub
    //
    //请求方式：post
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlblLampSub")
    z_2<DataResponse<JSONObject>> updateBlblLampSub(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/queryBlbjHomepage
    //请求方式：post
    //参数：
    //mac                String                                mac
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlbjHomepage")
    z_2<DataResponse<Device8686HomeDataBean>> queryBlbjHomepage(@c_2("mac") String mac, @i_2("an") @f_2 String an);


    /**
     * 湿度计记录
     * <p>
     * 接口地址：/vc-air-ws-1.0.2/api/air/queryHygrometerRecords
     * <p>
     * 请求方式：POST
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryHygrometerRecords")
    z_2<DataResponse<Query8611HygrometerRecords>> queryHygrometerRecords(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);


    //请求方式：post
    //
    //参数：
    //
    //mac
    //mac
    //
    //isOpen
    //开关
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlejIsOpen")
    z_2<DataResponse<JSONObject>> updateBlejIsOpen(@c_2("mac") String mac, @c_2("isOpen") int isOpen, @i_2("an") @f_2 String an);


    //m/recoveryPassword
    @e_2
    @o_2("vc-airmas-ws-1.0.2/api/m/recoveryPassword")
    z_2<DataResponse> recoveryPassword(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/updateBllbHomepageIsOpen
    //
    //请求方式：post
    //
    //参数：
    //
    //isOpen
    //开关
    //
    //id
    //id
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBllbHomepageIsOpen")
    z_2<DataResponse<JSONObject>> updateBllbHomepageIsOpen(@c_2("id") String id, @c_2("isOpen") int isOpen, @i_2("an") @f_2 String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBlejSunrise
    //请求方式：post
    //参数：
    //mac                 String
    //time                int
    //bright              int
    //state               int
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlejSunrise")
    z_2<DataResponse<JSONObject>> updateBlejSunrise(@c_2("mac") String mac, @c_2("time") int time, @c_2("bright") int bright, @c_2("state") int state, @i_2("an") @f_2 String an);

    // 定时开启
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateWatervalveStartTimeIsOpen")
    z_2<DataResponse<JSONObject>> updateWatervalveStartTimeIsOpen(@c_2("id") String id, @c_2("startTimeIsOpen") int startTimeIsOpen, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/updateSwylHomepage
    //
    //请求方式：post
    //
    //参数：
    //
    //id                 String                ID
    //isOpen             int
    //isOpenSub          int
    //setAirPressure     int
    //setMaxAirPressure  int
    //isMaterialRemind   int
    //setDuration        int
    //airDiffer          int
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateSwylHomepage")
    z_2<DataResponse<JSONObject>> updateSwylHomepage(@c_2("id") String id, @c_2("isOpen") int isOpen, @c_2("isOpenSub") int isOpenSub,
                                                     @c_2("setAirPressure") int setAirPressure, @c_2("setMaxAirPressure") int setMaxAirPressure,
                                                     @c_2("isMaterialRemind") int isMaterialRemind, @c_2("setDuration") int setDuration, @c_2("airDiffer") int airDiffer,
                                                     @i_2("an") @f_2 String an);


    //资讯详情
    //地址：/vc-air-ws-1.0.2/api/air/queryInformationDetail
    //请求方式：post
    //参数：
    //
    //id        String                             资讯Id
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryInformationDetail")
    z_2<DataResponse<QueryInformationDetailBean>> queryInformationDetail(@c_2("id") String id, @i_2("an") @f_2 String an);


    //更新灯开关
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbyLampIsOpen")
    z_2<DataResponse<JSONObject>> updateBlbyLampIsOpen(@c_2("id") String id, @c_2("isOpen") int isOpen, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/queryByslRecords
    //请求方式：post
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryByslRecords")
    z_2<DataResponse<Query8136WorkRecordBean>> queryByslRecords(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryBlweSpecies
    //请求方式：post
    @o_2("vc-air-ws-1.0.2/api/air/queryBlweSpecies")
    z_2<DataResponse<Device8651BlweSpeciesBean>> queryBlweSpecies(@i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/updateBlslSubLampIsOpen
    //请求方式：post
    //参数：
    //id            设备id
    //isOpen        开关
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlslSubLampIsOpen")
    z_2<DataResponse<JSONObject>> updateBlslSubLampIsOpen(@c_2("id") String id, @c_2("isOpen") String isOpen, @i_2("an") @f_2 String an);


    //设置 地址：/vc-air-ws-1.0.2/api/air/querySelyEquipment
    //请求方式：post 参数： id         String                             设备id
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/querySelyEquipment")
    z_2<DataResponse<Query3201SettingsBean>> querySelyEquipment(@c_2("id") String id, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/savePhotoRecords
    //请求方式：post
    //参数：
    //recordsSetJson      String                                   设置内容json
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/savePhotoRecords")
    z_2<DataResponse> savePhotoRecords(@c_2("recordsSetJson") String recordsSetJson, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/queryMedicineEquipment
    //请求方式：post
    //参数：
    //id         String                              设备id
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryMedicineEquipment")
    z_2<DataResponse<JsonObject>> queryMedicineEquipment2(@c_2("id") String id, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/updateWatervalveEquipment
    //请求方式：post
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateWatervalveEquipment")
    z_2<DataResponse<JSONObject>> updateWatervalveEquipment(@d_2 Map<String, Object> params, @i_2("an") @f_2 String an);


    //查询用电记录
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlbsElectricRecords")
    z_2<DataResponse<Query8655ElectricRecordsBean>> queryBlbsElectricRecords(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);


    //更新循环泵开关
    //地址：/air/updateBleyCPump
    //请求方式：post
    //mac        String                                  mac
    //isOpen     Integer                                 开关
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBleyCPump")
    z_2<DataResponse<JSONObject>> updateBleyCPump(@c_2("mac") String mac, @c_2("isOpen") Integer isOpen, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/updateBleyLampSub
    //请求方式：post
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBleyLampSub")
    z_2<DataResponse<JSONObject>> updateBleyLampSub(@d_2 Map<String, Object> param, @i_2("an") @f_2 String an);


    /**
     * Uses the same id plus number pair as deleteSubLamp and deleteFeedTimeBlsl, where id is the
     * device and number selects one entry under it. Both are Strings, so an index held as a number
     * must be converted first.
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/deleteBlwbSub")
    z_2<DataResponse<JSONObject>> deleteBlwbSub(
            @c_2("id") String id,
            @c_2("number") String number,
            @i_2("an") @f_2 String an);


    /**
     * Records are paged and looked up by mac, while queryMosquitoEquipment takes the device id. A
     * screen showing both settings and records needs both values.
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryMosquitoRecords")
    z_2<DataResponse<Query3101And3102WorkRecordsBean>> queryMosquitoRecords(@c_2("page") int page, @c_2("mac") String mac, @i_2("an") @f_2 String an);


    /**
     * 更新亮度
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateEquipmentBrightness")
    z_2<DataResponse<DataResponse>> updateEquipmentBrightness(@c_2("id") String id, @c_2("brightness") String brightness, @i_2("an") @f_2 String an);


    //查询首页数据
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlelHomepage")
    z_2<DataResponse<Device8626HomeDataBean>> queryBlelHomepage(@c_2("mac") String mac, @i_2("an") @f_2 String an);


    //地址：/vc-air-ws-1.0.2/api/air/querySelyFilterUsingRecords 请求方式：POST
    //参数：
    //page                                           int                                 页码
    //mac                                            String                              mac
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/querySelyFilterUsingRecords")
    z_2<DataResponse<Query3201FilterUsedRecords>> querySelyFilterUsingRecords(@c_2("page") int page, @c_2("mac") String mac, @i_2("an") @f_2 String an);


    /**
     * 地址：/vc-air-ws-1.0.2/api/air/updateBlslFeed
     * 请求方式：post
     * 参数：
     * mac        String                                  设备mac
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlslFeed")
    z_2<DataResponse<JSONObject>> updateBlslFeed(@c_2("mac") String mac, @i_2("an") @f_2 String an);
}
