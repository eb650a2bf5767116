/*
 * Plain stand-in for the content SDK's grid widget callbacks.
 */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/**
 * Grid widget callbacks; nothing here calls them, as DPWidgetGridParams.listener ignores its
 * argument.
 */
public interface IDPGridListener {
    void onDPRequestStart(Map<String, Object> map);

    void onDPRequestSuccess(List<Map<String, Object>> list);

    void onDPRequestFail(int code, String msg, Map<String, Object> map);

    void onDPClickAvatar(Map<String, Object> map);

    void onDPClickLike(boolean isLike, Map<String, Object> map);

    void onDPClickComment(Map<String, Object> map);

    void onDPClose();

    void onDPVideoOver(Map<String, Object> map);

    void onDPVideoPlay(Map<String, Object> map);

    void onDPVideoPause(Map<String, Object> map);

    void onDPVideoContinue(Map<String, Object> map);

    void onDPPageChange(int position);

    void onDPVideoCompletion(Map<String, Object> map);

    void onDPRefreshFinish();

    void onDPClickAuthorName(Map<String, Object> map);
}
