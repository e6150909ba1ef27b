/*
 * Holds web service endpoint addresses, each a path segment appended to one shared base.
 */
package com.bralario.json;

public class Url {
	/**
	 * Must stay first: fields below initialize in order and read it.
	 */
	public String main = "http://service.example/webservice/ws/webservice/";
	public String parents_login = main + "parent_login";
	public String parents_details = main + "parents_details";
	public String update_parent_profile = main + "update_parent_profile";
	public String get_child_list = main + "get_child_list";
	public String parent_log_out = main + "parent_logout";
	public String get_bus_location = main + "get_bus_loc";

}
