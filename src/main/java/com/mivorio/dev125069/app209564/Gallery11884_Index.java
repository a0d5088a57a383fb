/*
 * Shows the gallery's photos as a grid of thumbnails sized from the screen, with a long-press
 * context menu to set a photo as wallpaper or share it. onCreate computes the column count and
 * cell size, registers the grid for context menus and hands taps to IndexItemClickListener. The
 * context menu stores the pressed grid position as the menu item id, and onContextItemSelected
 * reads it back to find the photo's asset path. A receiver for wallpaper-change broadcasts shows a
 * success toast only while wallpaperInProgress is set. On each start, the action bar's navigation
 * spinner is reselected to this activity's index.
 */
package com.mivorio.dev125069.app209564;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuInflater;
import com.mivorio.dev125069.app2095642015.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;

public class Gallery11884_Index extends SherlockActivity {
    
    /**
     * Stays -1 until onCreate asks ActivityHelper for it. onCreate uses it to set up the
     * navigation spinner and onStart to reselect it.
     */
    int activityIndex = -1;
    private int lastIndex = -1;
    
    private static final boolean WALLPAPER_ENABLED = true;
    private static final boolean SHARE_ENABLED = true;
    private static final String PHOTO_ASSET_DIR = "Gallery11884/gallery_209564_125069_11884/";
    private static final String NC_PROVIDER = "content://com.mivorio.dev125069.app209564.provider.FileAssetProvider/";
    /**
     * Kept as one instance so onDestroy unregisters the same object onCreate registered.
     */
    private final BroadcastReceiver wallpaperReceiver = new IndexWallpaperReceiver();
    private Toast toast = null;
    
    /**
     * Set just before setStream and cleared on failure or by the receiver, so only wallpaper
     * changes started here produce a toast.
     */
    boolean wallpaperInProgress = false;
    
    @Override
    public void onResume() {
      super.onResume();
      MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
      super.onPause();
      MobclickAgent.onPause(this);
    }
    
    // Setup adapter and thumbnail size
    IndexGridAdapter adapter;
    /**
     * Pixel edge length of a grid cell. It is 0 until onCreate computes it.
     */
    int galleryItemSize = 0;
    private int numColumns = 0;
    
    private class IndexWallpaperReceiver extends BroadcastReceiver {
    	  
  		@Override
  		public void onReceive(Context context, Intent intent) {
  			// Consumes the flag so one wallpaper request yields at most one success toast.
  			if(wallpaperInProgress)
  			{
	  			wallpaperInProgress = false;
	  			showToast(getString(R.string.wallpaper_success));
	  			StatsTracker.trackEvent("Photo Index", "Wallpaper set");
  			}
  		}
   	  
	}
    
    /**
     * The position is the grid position carried in the context-menu item id. An empty array entry
     * yields "", which callers treat as "no photo". For example, entry "a.jpg" gives
     * PHOTO_ASSET_DIR + "a.jpg".
     */
    private String getPhotoPath(int position)
    {
    	String path = "";
    	final String[] photo_files = getResources().getStringArray(R.array.Gallery11884_photo_files);
    	if(!photo_files[position].isEmpty())
		{
			path = PHOTO_ASSET_DIR + photo_files[position];
		}
    	return path;
    }
    
    void safeToast(String msg) { showToast(msg); }
    void resetProgress() { wallpaperInProgress = false; }

    /**
     * Null or empty messages are ignored. One Toast is created lazily and then only has its text
     * replaced.
     */
    private void showToast(String msg)
    {
		if(msg != null && msg.length()>0)
		{
			if(toast == null)
				toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
			if(toast != null)
			{
				toast.setText(msg);
				toast.show();
			}
		}
    }
    
    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {
    	// Unlike the pager screen, the photo index here is the item id, set to the pressed grid
    	// position in onCreateContextMenu.
    	int index = item.getItemId();
    	Intent shareIntent;
    	String path;
    	// If item position is valid
		if(index != -1) {
		    switch (item.getGroupId()) {
		    case 1:
		    	// If wallpaper enabled
		    	if(WALLPAPER_ENABLED)
		    	{
		    		 // Build path to asset and open as stream
					 path = getPhotoPath(index);
		    		 // If path is valid
					 if(path != "") {
						 // Set before setStream so the ACTION_WALLPAPER_CHANGED broadcast finds it
						 // set. It is cleared again on IOException.
						 wallpaperInProgress = true;
						 // try-with-resources closes the asset stream even when setStream throws.
						 try (InputStream imageStream = getResources().getAssets().open(path)) {
							 WallpaperManager.getInstance(Gallery11884_Index.this).setStream(imageStream);
						 } catch (IOException e) {
							 wallpaperInProgress = false;
							 showToast("Failed to set wallpaper.");
						 }
					 }
		    	}
	            return true;
		    case 2:
		    	return true;
		    case 3:
		    	// Stays null when sharing is off or the path is empty, so no activity is started
		    	// in those cases.
		    	Intent share = null;
		    	// If share enabled
		    	if(SHARE_ENABLED)
				{
		    		// Create intent
					shareIntent = new Intent(Intent.ACTION_SEND); 
					shareIntent.setType("image/jpeg");
				
				 	// Build share intent from image location
					path = getPhotoPath(index);
				 	// If path is valid
					 if(path != "") {
						 // Assets have no file on disk, so the receiving app reads the photo
						 // through this content URI.
						 Uri uri = Uri.parse(NC_PROVIDER + path);
						 shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
						 share = Intent.createChooser(shareIntent,
									getString(R.string.share_using));
					 }
				}
				
				 if(share != null) {
					 startActivity(share);
				 }
		    	return true;
		    default:
		        return super.onContextItemSelected(item);
		    }
		}
		return super.onContextItemSelected(item);
    }
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.photo_index_gallery11884);
        StatsTracker.init(this);
        
        // Register wallpaper receiver
        IntentFilter wallpaperIntentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);        		
        // Must stay paired with unregisterReceiver in onDestroy.
        registerReceiver(wallpaperReceiver, wallpaperIntentFilter);
        
        // If activity index not set
        if(activityIndex == -1) {

            // Retrieve this activity's position from activity index
	        	activityIndex = ActivityHelper.getActivityIndex(this);
        }  

        // If action bar is valid
        ActionBar actionBar = getSupportActionBar();
		if(actionBar != null)
		{
        	// Make app icon clickable for navigation up to parents
        	ActivityHelper.configureActionBar(actionBar, false);
			 
			// Set last selected item 
			ActivityHelper.setupNavigationSpinner(actionBar, activityIndex);
		}

        // Get reference to grid view
        final GridView gridview = (GridView) findViewById(R.id.gridview);
        
        // If grid view is valid
        if(gridview != null) {

            // Get display instance
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            
            // Calculate gallery size. As long as gallery size is not calculated as 0 we can divide up the view
            galleryItemSize = Math.min(display.getWidth()/3, display.getHeight()/3);
            
			// For example, on a 1080x1920 screen the cell starts at min(360, 640) = 360, which
			// gives 3 columns and a final size of 1080/3 - 4 = 356. On 1920x1080 it is min(640,
			// 360) = 360, and 1920/360 = 5 is then rounded up to 6.
			numColumns = display.getWidth()/galleryItemSize;
			
            // Rounds the column count up when the width is not an exact multiple of the cell size,
            // so cells shrink to fill the row.
            if (numColumns < (double)display.getWidth()/galleryItemSize)
            {
            	numColumns++;
            }
            
            // Recomputes the cell size from the final column count, then takes 4 pixels off each
            // cell.
            galleryItemSize = display.getWidth()/numColumns - 4;

            // Create new adapter
            adapter = new IndexGridAdapter(this, this);
            
            // Setup adapter
            gridview.setNumColumns(numColumns);
            gridview.setAdapter(adapter);
            
            // If wallpaper or share enabled
            if(WALLPAPER_ENABLED || SHARE_ENABLED)
            {
            	// Register grid for context menus
            	registerForContextMenu(gridview);
            }

            // Register item click
            gridview.setOnItemClickListener(new IndexItemClickListener(this));    
        }
        
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.DOWN);
    }
    
    @Override
    public void onCreateContextMenu(android.view.ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
          super.onCreateContextMenu(menu, v, menuInfo);
          menu.setHeaderTitle(R.string.photo_context_menu_title);

         // The cast holds because the grid, an AdapterView, is the only view registered for
         // context menus here.
         AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
          
          // If wallpaper enabled
          if(WALLPAPER_ENABLED) {
        	 // The pressed position is stored as the item id; the group id (1 wallpaper, 3 share)
        	 // selects the action.
        	 menu.add(1, info.position, 0, R.string.photo_context_menu_wallpaper);
          }
          
          // If share enabled
          if(SHARE_ENABLED){
        	  menu.add(3, info.position, 0, R.string.photo_context_menu_share);
          }
    }
    
    @Override
    protected void onStart() {
      super.onStart();
      
   	  TapgageAdHelper.showInterstitialIfExpired(this);

   	  // Re select this activity's position
   	  ActivityHelper.selectNavigationItem(getSupportActionBar(), activityIndex);
 
   	  // Start activity tracking
      StatsTracker.onActivityStart(this, "Photo Index");
    }
    
    @Override
    protected void onStop() {
      super.onStop();

      // Stop activity tracking
      StatsTracker.onActivityStop(this);
    }
    
    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate.
        super.onDestroy();

        // Unregister wallpaper receiver
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
      super.onPrepareDialog(id, dialog);

      // Provide configurable about menu item and dialog
      if (id == 0) {
        // Managed dialog id 0 is the about dialog. It is created once and its notice is refreshed
        // each time it is shown.
        AboutDialogs.updateNotice(dialog);
      }
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {

      Dialog dialog = null;

      // Create about dialog
      switch (id) {

      case 0:
        dialog = AboutDialogs.create(this);
        break;

      default:
        dialog = super.onCreateDialog(id);
      }
      return dialog;
    }
    
    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {

      MenuInflater inflater = getSupportMenuInflater();

      // Inflate options menu from ActivityHelper
      if (inflater != null) {
        ActivityHelper.inflateOptionsMenu(inflater, menu);
      }
      return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
      // Short-circuit: the superclass is consulted only when ActivityHelper does not handle the
      // item.
      return ActivityHelper.handleOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
    }
}
