/*
 * Subclasses JPush's JCommonService with no added members, inheriting all of its behaviour.
 */
package com.pelvelin.media.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
