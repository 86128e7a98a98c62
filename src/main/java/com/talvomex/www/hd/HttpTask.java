/*
 * Posts form-encoded parameters to the service URL plus an action page and returns the response
 * text. Callers call bind or bindWithDialog first, then execute. doInBackground runs postRequest,
 * and onPostExecute hands the result to handleResult. That shows the server's Content when
 * ResultCode is "0" and a connection toast when there is no body, dismissing any bound dialog in
 * both cases.
 */
package com.talvomex.www.hd;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.ProgressDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpTask extends AsyncTask<String, Void, String>{
	String action; 
	String params; 
	Context context;
	ProgressDialog progressDialog;
	
	/**
	 * The varargs are ignored, and the body comes from the params field set by bind. Returns null
	 * on any non-200 status or I/O failure.
	 */
	protected String postRequest(String... params){ 
        // 请求超时 
        BasicHttpParams httpParameters=new BasicHttpParams();
        // 设置连接超时和 Socket 超时
        HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
        // Both the connect and read timeouts are 10000 ms, so a stalled server produces null after
        // about ten seconds per phase.
        HttpConnectionParams.setSoTimeout(httpParameters, 10000);
        HttpClient client = new DefaultHttpClient(httpParameters);
        HttpPost post = new HttpPost(AppUtils.getServiceUrl()+action); 
        try {
        	// Every '?' is removed, so "?LoginID=1" is sent as "LoginID=1".
        	String body = this.params.replace("?", "");
        	// These four pages keep the LoginID key. Every other action renames each LoginID to
        	// SessionID, so "LoginID=5&x=1" is sent as "SessionID=5&x=1".
        	if(action.equals("AddUser.aspx")||action.equals("LoginUser.aspx")||action.equals("VerifySMS.aspx")||action.equals("ResetPassword.aspx")){
        		StringEntity strEntity = new StringEntity(body,"utf-8");                  
        		Log.i("files", "files" + action);
        		strEntity.setContentType("application/x-www-form-urlencoded");
            	post.setEntity(strEntity); // 设置请求参数 
        	}else{
        		body = body.replace("LoginID", "SessionID");
        		StringEntity strEntity = new StringEntity(body,"utf-8");  
        		Log.i("files", "files" + action);
        		strEntity.setContentType("application/x-www-form-urlencoded");
            	post.setEntity(strEntity); // 设置请求参数 
        	}
			HttpResponse httpResp = client.execute(post);
			if (httpResp.getStatusLine().getStatusCode()==200) {
				String response = EntityUtils.toString(httpResp.getEntity(),"utf-8"); 
                Log.i("response","response"+action);
                return response; 
          } 
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		}catch (UnsupportedEncodingException e) {
            e.printStackTrace(); 
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null; 
	}
	
	/**
	 * Works like bind but also keeps a dialog that is dismissed on no body or on ResultCode "0".
	 */
	public void bindWithDialog(Activity activity, String params, String action, ProgressDialog progressDialog){
		this.context = activity;
		this.params = params;
		this.action = action;
		this.progressDialog = progressDialog;
	}
	
	public void bind(Context ctx, String params, String action) {
		this.context = ctx;
		this.params = params;
		this.action = action;
	}

	/**
	 * A body that is not JSON or lacks ResultCode is only logged. Any ResultCode other than "0"
	 * leaves the dialog open and shows nothing.
	 */
	protected void handleResult(String jsons) {
		JSONObject json;
		Log.i("result","result"+"\n"+(jsons == null ? "null" : action)+"\n");
		if(jsons!=null){
			try {
		    	json = new JSONObject(jsons);
		    	if(json.getString("ResultCode").equals("0")){
		    		if(progressDialog!=null)
		    			progressDialog.dismiss();
		    		AppUtils.showToast(context, json.get("Content").toString());
		    	}
	    	} catch (JSONException e) {
	    		e.printStackTrace();
	    	}
		}else{
			if(progressDialog!=null)
				progressDialog.dismiss();
			Toast.makeText(context,"无法连接服务器", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(jsons);
	}

	@Override
	protected String doInBackground(String... params) {
		return postRequest(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

 
}
