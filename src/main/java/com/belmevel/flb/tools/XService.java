/*
 * Subclass of the JPush SDK's JCommonService with no added members or overrides.
 */
package com.belmevel.flb.tools;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {

}
