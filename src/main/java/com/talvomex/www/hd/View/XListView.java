/*
 * A ListView with pull-to-refresh at the top and pull-to-load-more at the bottom. Drags in
 * onTouchEvent grow the header's visible height or the footer's bottom margin. On release, a pull
 * past its threshold starts a refresh or a load, and the Scroller animates the header or footer
 * back, with computeScroll applying each step. refreshing and loadingMore keep the two from
 * running together, and the caller must end each with stopRefresh or stopLoadMore. The view
 * listens to its own scrolling and forwards events to the listener given in setOnScrollListener.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.talvomex.www.hd.R;

public class XListView extends ListView implements AbsListView.OnScrollListener{
	
	private final String tag = "XListView";
	
    private float lastRawY = -1;
    private Scroller scroller;
    private OnScrollListener scrollListener;
    private IXListViewListener listener;
	/**
	 * This is the latest total from onScroll, header and footer included. The last visible
	 * position is compared with totalItemCount - 1 to detect the end of the list.
	 */
	private int totalItemCount;
	/**
	 * 0 makes computeScroll drive the header height, 1 the footer margin.
	 */
	private int scrollMode;
	/**
	 * The pull distance past which a release starts a refresh. It stays 0 until the first global
	 * layout.
	 */
	int headerHeight;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing = false;
    private boolean pullLoadEnabled;
    private boolean loadingMore;
    private boolean footerAdded = false;
    
    private XListViewHeader headerView;
	RelativeLayout headerContent;
    private XListViewFooter footerView;
    private TextView refreshTimeView;
    
    public XListView(Context context){
    	super(context);
    	init(context);
    }
    
	public XListView(Context context, AttributeSet attrs){
    	super(context, attrs);
    	init(context);
    }
	
	public XListView(Context context, AttributeSet attrs, int defStyle){
    	super(context, attrs, defStyle);
    	init(context);
    }
	
	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Goes to the superclass directly, because the override below only stores the outside
		// listener.
		super.setOnScrollListener(this);
		headerView = new XListViewHeader(context);
		headerContent = (RelativeLayout)headerView.findViewById(R.id.xlistview_header_content);
		refreshTimeView = (TextView)headerView.findViewById(R.id.xlistview_header_time);
		addHeaderView(headerView, null, false);
		footerView = new XListViewFooter(context);
		
		// Reads the header height once after the first layout and then unregisters, so later
		// layout passes leave the threshold unchanged.
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						headerHeight = headerContent.getHeight();
						getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				});
		
	}
	
	/**
	 * refreshing is cleared before resetHeader runs, so the header animates back to zero height.
	 */
	public void stopRefresh(){
		if(refreshing){
			refreshing = false;
			resetHeader();
		}
	}
	
	public void stopLoadMore() {
		if(loadingMore){
			loadingMore = false;
			footerView.setState(0);
		}
	}
	
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!pullRefreshEnabled) {
			// disable, hide the content
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Disabling only collapses the footer content. Whether the footer is in the list at all is
	 * decided once, in setAdapter.
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (!pullLoadEnabled) {
			footerView.hideContent();
		} else {
			loadingMore = false;
			footerView.showContent();
			footerView.setState(0);
		}
	}
	
	 private void updateHeaderHeight(float delta) {
	        headerView.setVisiableHeight((int) delta
	                + headerView.getVisiableHeight());

	        // The arrow state flips at headerHeight. While a load runs, the header content stays
	        // hidden.
	        if (pullRefreshEnabled && !refreshing) { // 未处于刷新状态，更新箭头
	            if (headerView.getVisiableHeight() > headerHeight) {
	                headerView.setState(1);
	            } else {
	                headerView.setState(0);
	            }
	            
	            if(loadingMore){
	            	headerContent.setVisibility(View.INVISIBLE);
	            }
	            else{
	            	headerContent.setVisibility(View.VISIBLE);
	            }
	        }
	        setSelection(0); // scroll to top each time
	    }

	    /**
	     * delta is the upward finger distance already divided by 1.8. A margin above 50 px means a
	     * release will load. A negative sum is ignored by setBottomMargin, which leaves the old
	     * margin.
	     */
	    private void updateFooterMargin(float delta) {
	        int height = footerView.getBottomMargin() + (int) delta;
	        if (pullLoadEnabled && !loadingMore) {
	            if (height > 50) {
	                footerView.setState(1);
	            } else {
	                footerView.setState(0);
	            }
	            if(refreshing){
	            	footerView.hideContent();
	            }
	            else{
	            	footerView.showContent();
	            }
	        }
	        footerView.setBottomMargin(height);
	    }

	    private void notifyXScroll() {
	        if (scrollListener instanceof OnXScrollListener) {
	            ((OnXScrollListener) scrollListener).onXScroll(this);
	        }
	    }
	    
	    private void resetHeader() {
	        int height = headerView.getVisiableHeight();
	        // A refreshing header at or below its full height stays put. Otherwise it shrinks to
	        // headerHeight while refreshing, or to 0. Example: refreshing at 300 px with
	        // headerHeight 120 scrolls from 300 by -180 over 400 ms.
	        if (height == 0 || (refreshing && height <= headerHeight) ) {
	            return;
	        }

	        int finalHeight = 0; // 正常情况下normal
	        if (refreshing && height > headerHeight){
	        	 finalHeight = headerHeight;
	        }
	           
	        scrollMode = 0;
	  
	        scroller.startScroll(0, height, 0, finalHeight - height,
	                400);
	        invalidate();
	    }

	    private void resetFooter() {
	        int bottomMargin = footerView.getBottomMargin();
	        // A margin of 0 needs no animation.
	        if (bottomMargin > 0) {
	        	scrollMode = 1;
	            scroller.startScroll(0, bottomMargin, 0, -bottomMargin,
	                    400);
	            invalidate();
	        }
	    }
	    
	    private void startLoadMore() {
	        loadingMore = true;
	        footerView.setState(2);
	        if (listener != null) {
	            listener.onLoadMore();
	        }
	    }
	    
	    @Override
	    public void computeScroll() {
	        // Each frame applies the current Scroller value and posts another invalidate until the
	        // animation finishes.
	        if (scroller.computeScrollOffset()) {
	        	if(scrollMode==0){
	        		headerView.setVisiableHeight(scroller.getCurrY());
	        	}
	        	else{
	        		footerView.setBottomMargin(scroller.getCurrY());
	        	}
	            postInvalidate();
	            notifyXScroll();
	        }
	        super.computeScroll();
	    }
	    
    @Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if(scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

    @Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(scrollListener !=null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
		
		// Also starts a load, with no pull, when scrolling stops with the last row visible.
		if(getLastVisiblePosition() == totalItemCount - 1) {
			if(scrollState == OnScrollListener.SCROLL_STATE_IDLE && !loadingMore && pullLoadEnabled && !refreshing) {
				startLoadMore(); 
			}
		}
			
	}

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // -1 marks no gesture in progress. If ACTION_DOWN never arrived, the first event seeds the
        // position, so the first delta is 0.
        if (lastRawY == -1) {
        	lastRawY = ev.getRawY();
        }

        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	lastRawY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            // Example: a 90 px drag down adds 50 px to the header because of the 1.8 divisor. The
            // header branch wins whenever the first row is visible.
            final float deltaRawY = ev.getRawY() - lastRawY;
            lastRawY = ev.getRawY();
            if (getFirstVisiblePosition() == 0
                    && (headerView.getVisiableHeight() > 0 || deltaRawY > 0)) {
                // 下拉，第一个视图可见，更新头部  
            	updateHeaderHeight(deltaRawY / 1.8F);
                notifyXScroll();
            } else if (getLastVisiblePosition() == totalItemCount - 1
                    && (footerView.getBottomMargin() > 0 || deltaRawY < 0)) {
                // 上拉，最后一个视图可见 ，更新脚部      
            	updateFooterMargin(-deltaRawY / 1.8F);
            }
            break;
        default:
        	// UP, CANCEL and every other action end the pull: the position is cleared and the
        	// header or footer is released.
        	lastRawY = -1;  
            if (getFirstVisiblePosition() == 0) {
                // 露出header头部分 ，更新高度  
                if (!refreshing && pullRefreshEnabled) {  
                    // A refresh starts only if the pull passed headerHeight and no load is
                    // running. resetHeader then settles the header at headerHeight or 0.
                    if (headerView.getVisiableHeight() > headerHeight && !loadingMore) {  
                        refreshing = true;  
                        headerView.setState(2);  
                        if (listener != null) {  
                            listener.onRefresh();  
                        }  
                    }  
                }  
                resetHeader();  
            } else if (getLastVisiblePosition() == totalItemCount - 1) {  
                // 露出footer脚 ，更新高度  
                if ( !loadingMore && pullLoadEnabled && !refreshing) {  
                    if (footerView.getBottomMargin() > 50) {  
                         startLoadMore();  
                    }  
                }  
                resetFooter();  
            }  
            break; 
        }
        return super.onTouchEvent(ev);
    }
    
    @Override
    public void setAdapter(ListAdapter adapter) {
        // make sure XListViewFooter is the last footer view, and only add once.
        if (!footerAdded && pullLoadEnabled) {
        	footerAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }
    
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The listener is only stored. The list stays the real listener and forwards from onScroll
        // and onScrollStateChanged.
        scrollListener = l;
    }
    
    /**
     * 除 OnScrollListener 的回调外，头部或脚部滚动时也会回调 onXScroll
     */
    public interface OnXScrollListener extends OnScrollListener {
        public void onXScroll(View view);
    }
    
    /**
     * implements this interface to get refresh/load more event.
     */
    public interface IXListViewListener {
        public void onRefresh();
        public void onLoadMore();
    }
    
    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }
    
    /**
     * 辅助下拉刷新
     */
    public void setRefreshTime(String time) {
        refreshTimeView.setText(time);
    }

}
