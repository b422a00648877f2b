/*
 * Subclass of the JPush SDK's JPushMessageService that adds no members or overrides.
 */
package com.belmevel.flb.tools;

import cn.jpush.android.service.JPushMessageService;

public class MyService extends JPushMessageService {

}
