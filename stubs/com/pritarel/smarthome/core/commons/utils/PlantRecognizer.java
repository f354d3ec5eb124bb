/*
 * Never reads the bitmap's pixels, unlike the real service: any non-null picture gets the whole
 * store and a log id one above the last.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.graphics.Bitmap;

import com.pritarel.smarthome.core.bean.BaiDuPlantsResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's plant recognition (an outside service that no registry serves). It answers
 * with the plants put into its store, best score first, in the shape of Baidu's answer; with an
 * empty store it answers with no result.
 */
public class PlantRecognizer {

    private static final List<BaiDuPlantsResultBean.ResultBean> STORE = new ArrayList<>();
    private static long logId;

    public static synchronized void addPlant(String name, double score, String description) {
        BaiDuPlantsResultBean.ResultBean.BaikeInfoBean baikeInfo = new BaiDuPlantsResultBean.ResultBean.BaikeInfoBean();
        baikeInfo.setDescription(description);
        BaiDuPlantsResultBean.ResultBean plant = new BaiDuPlantsResultBean.ResultBean();
        plant.setName(name);
        plant.setScore(score);
        plant.setBaike_info(baikeInfo);
        STORE.add(plant);
        STORE.sort((a, b) -> Double.compare(b.getScore(), a.getScore()));
    }

    public static synchronized void clear() {
        STORE.clear();
    }

    public static synchronized BaiDuPlantsResultBean recognize(Bitmap bitmap) {
        BaiDuPlantsResultBean answer = new BaiDuPlantsResultBean();
        answer.setLog_id(++logId);
        if (bitmap == null || STORE.isEmpty()) {
            return answer;
        }
        answer.setResult(new ArrayList<>(STORE));
        answer.setResult_num(STORE.size());
        return answer;
    }
}
