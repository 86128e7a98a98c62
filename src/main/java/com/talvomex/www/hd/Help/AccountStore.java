/*
 * Keeps one camera cloud Account as a Gson JSON string under the key "account" in the private
 * "account" preferences file. getAccount parses what saveAccount last wrote, so both methods must
 * keep using the same file name and key.
 */
package com.talvomex.www.hd.Help;

import android.content.Context;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.Account;

/**
 * 保存摄像头云账号（Account），存于 "account" 配置中。
 */
public class AccountStore {
	private static final AccountStore INSTANCE = new AccountStore();

	public static AccountStore getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns null when nothing has been saved yet. Otherwise it builds a new Account from the
	 * stored JSON on every call.
	 */
	public Account getAccount(Context context) {
		String json = context.getSharedPreferences("account", Context.MODE_PRIVATE).getString("account", null);
		return json == null ? null : new Gson().fromJson(json, Account.class);
	}

	public void saveAccount(Context context, Account account) {
		// commit writes to disk before returning, so a later getAccount reads the new JSON.
		context.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
				.putString("account", new Gson().toJson(account)).commit();
	}
}
