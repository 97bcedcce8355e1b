/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): the player's role.
 */
package com.tencent.cosdk.api;

public class RoleInfo {
	public String user_roleid;
	public String user_rolename;
	public String server_id;
	public String server_name;
	public String user_lv;
	public String user_race;
	public String user_party;
	public String user_vip;
	public String user_blance;

	@Override
	public String toString() {
		return "RoleInfo user_roleid=" + user_roleid + " user_rolename=" + user_rolename + " server_id=" + server_id
				+ " server_name=" + server_name + " user_lv=" + user_lv + " user_race=" + user_race
				+ " user_party=" + user_party + " user_vip=" + user_vip + " user_blance=" + user_blance;
	}
}
