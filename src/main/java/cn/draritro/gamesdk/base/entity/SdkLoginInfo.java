package cn.draritro.gamesdk.base.entity;

/**
 * What the game hands to login; the channel adapters pass it on without reading it.
 */
public class SdkLoginInfo {
}
