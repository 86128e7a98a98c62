package com.talvomex.www.hd.View;

import android.os.AsyncTask;

 class AutoScrollTextView$Asyn extends AsyncTask {

     /**
      * This always returns null, so onPostExecute and postResult only ever receive null.
      */
     protected String computeInBackground(String... s) {
         return null;
     }
     protected void postResult(String s) {
         super.onPostExecute(s);
     }

     @Override
     protected Object doInBackground(Object[] params) {
         return computeInBackground((String[]) params);
     }

     @Override
     protected void onPostExecute(Object result) {
         postResult((String) result);
     }
}
