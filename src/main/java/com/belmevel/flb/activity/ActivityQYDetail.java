package com.belmevel.flb.activity;

import com.belmevel.flb.network.HttpService;

import io.reactivex.Observable;

/**
 * 工厂处置 详情界面: the tender detail screen (and its view binding), reading GetCompanyDataFY
 * (the same shape as the tender detail, so PMxqBeanFY) or, without "ACT", GetCompanyDetails.
 */
public class ActivityQYDetail extends ActivityPMDetail {

    @Override
    protected Observable<String> detailFY(String token, int infosId) {
        return new HttpService().GetCompanyDataFY(token, infosId);
    }

    @Override
    protected Observable<String> detail(String token, String infosId, String userId) {
        return new HttpService().GetCompanyDetails(token, infosId, userId);
    }
}
