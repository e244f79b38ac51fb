// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.ai.enums;

public enum V2NIMAIModelRoleType {
    V2NIM_AI_MODEL_ROLE_TYPE_SYSTEM, V2NIM_AI_MODEL_ROLE_TYPE_USER, V2NIM_AI_MODEL_ROLE_TYPE_ASSISTANT
}
