/*
 * Shows the gallery's photos full screen in a swipeable pager and lets the user set the current
 * photo as wallpaper or share it, from either the context menu or the options menu. Photo paths
 * come from a string-array resource joined to an asset directory. The wallpaper path streams that
 * asset into WallpaperManager, and the share path wraps it in a content URI for ACTION_SEND. A
 * receiver registered in onCreate and unregistered in onDestroy shows a success toast on
 * wallpaper-change broadcasts, but only while wallpaperInProgress is set. One caption-visibility
 * flag survives recreation through the saved-instance bundle and is pushed to page fragments as
 * pages scroll, get selected or are toggled.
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
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.mivorio.dev125069.app2095642015.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;

public class Gallery11884 extends SherlockFragmentActivity implements ViewPager.OnPageChangeListener
{
	GalleryPagerAdapter pagerAdapter;
    PhotoViewPager pager;
    int lastPosition = -1;
    
    /**
     * Compile-time feature switches. With these values every guarded branch below is taken, and
     * the removeItem blocks in onCreateOptionsMenu never run.
     */
    private static final boolean RESTORE_LAST_POSITION = true;
    private static final boolean WALLPAPER_ENABLED = true;
    private static final boolean SHARE_ENABLED = true;
    private static final boolean CAPTIONS_DEFAULT = true;
    /**
     * Asset directory prefix; getPhotoPath appends a file name from the photo_files array to it.
     */
    private static final String PHOTO_ASSET_DIR = "Gallery11884/gallery_209564_125069_11884/";
    /**
     * Content URI prefix; buildShareIntent appends the full asset path, giving NC_PROVIDER +
     * PHOTO_ASSET_DIR + file name.
     */
    private static final String NC_PROVIDER = "content://com.mivorio.dev125069.app209564.provider.FileAssetProvider/";
    /**
     * A single receiver instance, so the object unregistered in onDestroy is the same one
     * registered in onCreate.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
    /**
     * Created lazily by showToast and then reused, so a new message replaces the visible text
     * instead of queueing another toast.
     */
    private Toast toast = null;
    /**
     * Stays null until onCreateOptionsMenu assigns it, which is why onPageSelected checks it
     * before use.
     */
    private ShareActionProvider shareProvider = null;

    private ImageFadeController fadeController = null;
    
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
    
    /**
     * Set just before setStream and cleared on failure or by the receiver. A wallpaper change made
     * outside this screen therefore produces no toast.
     */
    boolean wallpaperInProgress = false;
    private class WallpaperReceiver extends BroadcastReceiver {
   	  
  		@Override
  		public void onReceive(Context context, Intent intent) {
  			// Consumes the flag so a single setAsWallpaper call yields at most one success toast
  			// and one tracking event.
  			if(wallpaperInProgress)
  			{
	  			wallpaperInProgress = false;
	  			showToast(getString(R.string.wallpaper_success));
	  			StatsTracker.trackEvent("Photo", "Wallpaper set");
  			}
  		}
   	  
	}
    
    /**
     * Returns "" when the position is outside the array or the entry is empty, and callers treat
     * "" as "no photo". For example, position 2 with entry "c.jpg" gives PHOTO_ASSET_DIR +
     * "c.jpg", while position -1 or 99 on a 10-entry array gives "".
     */
    private String getPhotoPath(int position)
    {
    	String path = "";
    	final String[] photo_files = getResources().getStringArray(R.array.Gallery11884_photo_files);
    	
    	if(position >= 0 && position < photo_files.length)
    	{
    		if(!photo_files[position].isEmpty())
    		{
    			path = PHOTO_ASSET_DIR + photo_files[position];
    		}
    	}
    	return path;
    }
    
    /**
     * Ignores null or empty messages. It creates the Toast once with empty text, then only swaps
     * its text and shows it again.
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
    
    void safeToast(String msg)
    {
    	showToast(msg);
    }
    
    void resetProgress()
    {
    	wallpaperInProgress = false;
    }
    
    /**
     * Sets the flag before setStream so that the ACTION_WALLPAPER_CHANGED broadcast finds it set.
     * setStream runs on the caller's thread, here the UI thread. An empty path does nothing at
     * all, with no toast.
     */
    private void setAsWallpaper(int index)
    {
    	 if(WALLPAPER_ENABLED)
		 {
    		 String path = getPhotoPath(index);
    		 // If path is valid
			 if(path != "") {
				 wallpaperInProgress = true;
				 // try-with-resources closes the asset stream even when setStream throws.
				 try (InputStream imageStream = getResources().getAssets().open(path)) {
					 WallpaperManager.getInstance(Gallery11884.this).setStream(imageStream);
					 StatsTracker.trackEventWithParams("Photo", "Set as wallpaper", path);
	     			StatsTracker.trackEvent("Photo", "Set as wallpaper");
				 } catch (IOException e) {
					 // Clears the flag on failure so a later, unrelated wallpaper change does not
					 // report success.
					 wallpaperInProgress = false;
					 showToast("Failed to set wallpaper.");
				 }
			 }
		 }
    }
    
    /**
     * Returns null when sharing is off or the position has no photo. The MIME type is fixed to
     * image/jpeg whatever the file.
     */
    private Intent buildShareIntent(int index)
    {
    	Intent shareIntent = null;
		
		// If share enabled
		 if(SHARE_ENABLED)
		 {
			// Create intent
			shareIntent = new Intent(Intent.ACTION_SEND); 
			shareIntent.setType("image/jpeg");
		
		 	// Build share intent from image location
			String path = getPhotoPath(index);
		 	// If path is valid
			 if(path != "") {
				 // Assets have no file on disk, so the receiving app gets the photo through this
				 // content URI rather than a file path.
				 Uri uri = Uri.parse(NC_PROVIDER + path);
				 shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				 return shareIntent;
			 }
		 }
		return null;
    }
    
	/**
	 * Wraps the share intent in a chooser titled share_using. It returns null whenever
	 * buildShareIntent does, so callers must check.
	 */
	private Intent createShareChooser(int index)
	{
		// If share enabled
		 if(SHARE_ENABLED)
		 {
			 Intent share = buildShareIntent(index);
			 if(share != null) {
				 return Intent.createChooser(share,
							getString(R.string.share_using));
			 }
		 }
		return null;
    }
	
    /**
     * One flag for all pages. It is restored from "CaptionState" in both onCreate and
     * onRestoreInstanceState.
     */
    boolean mCaptionVisible = CAPTIONS_DEFAULT;
    
    /**
     * The bounds check matters because onPageScrolled passes position+1, which equals getCount()
     * while on the last page. The fragment is obtained from the adapter for that pager position.
     */
    private void applyCaptionState(int position, boolean visible, boolean animate)
    {
    	if(position < 0 || position >= pagerAdapter.getCount())
    		return;
        PhotoViewerFragment photoFrag = (PhotoViewerFragment)pagerAdapter.instantiateItem(pager, position);
        if(photoFrag != null)
        {
        	photoFrag.setCaptionVisible(visible, animate);
        }
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	// The photo comes from the pager's current page, not the menu item: every item is added
    	// with id 0 in onCreateContextMenu.
    	int index = pager.getCurrentItem();
    	
    	// If item position is valid
		if(index != -1) {
		    // Group ids match onCreateContextMenu: 1 is wallpaper and 3 is share. Group 2 is
		    // consumed with no action.
		    switch (item.getGroupId()) {
		    case 1:
		    	// If wallpaper enabled
		    	if(WALLPAPER_ENABLED)
		    	{
		    		setAsWallpaper(index);
		    	}
	            return true;
		    case 2:
		    	return true;
		    case 3:
		    	// If share enabled
		    	if(SHARE_ENABLED)
		    	{
		    		Intent share = createShareChooser(index);
					 if(share != null) {
						 startActivity(share);
					 }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.photo_viewer);

        StatsTracker.init(this);
        
        // Make app icon clickable for navigation up to parents
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
        {
            ActivityHelper.configureActionBar(actionBar, true);
            ActivityHelper.setActionBarTitle(actionBar, "XXX Gallery Extraordinaire");
        }
		
        // Reading the caption flag here, before the adapter is built, lets fragments created
        // during onCreate see the restored state.
        if (savedInstanceState != null) {
          mCaptionVisible = savedInstanceState.getBoolean("CaptionState", CAPTIONS_DEFAULT);
        } else {
          mCaptionVisible = CAPTIONS_DEFAULT;
        }
        
        settings = AppSettings.getInstance(this);
        
        // Register wallpaper changed receiver
        IntentFilter wallpaperIntentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);        		
        // Must stay paired with unregisterReceiver in onDestroy.
        registerReceiver(wallpaperReceiver, wallpaperIntentFilter);
        
        this.pagerAdapter = new GalleryPagerAdapter(this, getSupportFragmentManager());

        this.pager = (PhotoViewPager) findViewById(R.id.pager);
        
		// Converts 20dp to pixels for the gap between pages; at density 2.0 this is 40 pixels.
		pager.setPageMargin((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));

        // The adapter is set before setCurrentItem below, so the requested page exists when it is
        // selected.
        pager.setAdapter(this.pagerAdapter);
        pager.setOnPageChangeListener(this);

        // If restore last position
        if (RESTORE_LAST_POSITION) {

          // Get index position from intent bundle
          int index_position = -1;
          // The start page comes from the launching intent's "index_position" extra. A missing
          // extra, or -1, leaves the pager on its first page.
          Bundle extras = getIntent().getExtras();
          if (extras != null) {
            index_position = extras.getInt("index_position", index_position);
          }

          // If index position passed
          if (index_position != -1) {

            // Set current pager location
            pager.setCurrentItem(index_position);
          }
        }
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.photoAdHolder), AdPosition.UP);
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
         super.onCreateContextMenu(menu, v, menuInfo);
         menu.setHeaderTitle(R.string.photo_context_menu_title);

         // If wallpaper enabled
         if(WALLPAPER_ENABLED) {
        	 // Both items use item id 0. onContextItemSelected dispatches on the group id and
        	 // takes the photo index from the pager.
        	 menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
         }
         
         // If share enabled
         if(SHARE_ENABLED){
        	 menu.add(3, 0, 0, R.string.photo_context_menu_share);
         }
    }
    
    @Override
    public final void onPageSelected(int position) {
        pager.onPageChanged();
        // Reapplies the shared caption state to the newly selected page without animation.
        applyCaptionState(position, mCaptionVisible, false);
        
        // Update the share intent for the current page
		if (shareProvider != null) {
			// Retargets the action-bar share item to the photo now shown.
			shareProvider.setShareIntent(buildShareIntent(pager.getCurrentItem()));
		}
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, the page at position and the one after it are both partly visible, so
        // both get the caption state. An out-of-range position+1 is dropped by applyCaptionState.
        applyCaptionState(position, mCaptionVisible, false);
        applyCaptionState(position+1, mCaptionVisible, false);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
    
    @Override
    public void onSaveInstanceState(final Bundle outState) {
      super.onSaveInstanceState(outState);
      if(outState != null) {
        // Saved under the same key that onCreate and onRestoreInstanceState read back.
        outState.putBoolean("CaptionState", mCaptionVisible);
      }
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    if (savedInstanceState != null) {
	    	mCaptionVisible = savedInstanceState.getBoolean("CaptionState", CAPTIONS_DEFAULT);
	    }

	    // Call super last
	    super.onRestoreInstanceState(savedInstanceState);
    }
    
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.photo_viewer_options_menu, menu);
        // If menu exists

        if (menu != null) {
          // If captions are not enabled
          if (!CAPTIONS_DEFAULT) {
            // Remove caption menu item
            menu.removeItem(R.id.captions);
          }

          // If sharing is not enabled
          if (!SHARE_ENABLED) {
            // Remove share menu item
            menu.removeItem(R.id.share);
          }

          // If wallpaper is not enabled
          if (!WALLPAPER_ENABLED) {
            // Remove wallpaper menu item
            menu.removeItem(R.id.set_as_wallpaper);
          }
          ActivityHelper.inflateOptionsMenu(inflater, menu);
        }

        // The share action starts with the intent for the current page; onPageSelected replaces
        // that intent when the page changes.
        com.actionbarsherlock.view.MenuItem item = menu.findItem(R.id.share);
        if(item != null)
        {
        	// The share item's provider is kept in a field so onPageSelected can replace its
        	// intent on each page change.
        	shareProvider = (ShareActionProvider) item.getActionProvider();
        	shareProvider.setShareHistoryFileName("share_history.xml");
        	if(shareProvider != null)
    		{      	
    			// The provider starts with the intent for whatever page is current when the menu
    			// is built.
    			Intent shareIntent = buildShareIntent(pager.getCurrentItem());
    			shareProvider.setShareIntent(shareIntent);
    		}
        }
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    protected void onStart() {
      super.onStart();

      TapgageAdHelper.showInterstitialIfExpired(this);

      // Start activity tracking
      StatsTracker.onActivityStart(this, "Photo");
    }
    
    @Override
    protected void onStop() {
      super.onStop();

      // Stop activity tracking
      StatsTracker.onActivityStop(this);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister wallpaper receiver
        unregisterReceiver(wallpaperReceiver);
    }

    AppSettings settings = null;

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
      super.onPrepareDialog(id, dialog);

      // Provide configurable about menu item and dialog
      if (id == 0) {
        // Managed dialog id 0 is the about dialog. onCreateDialog builds it once, and
        // onPrepareDialog refreshes its notice every time it is shown.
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
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
      boolean handled = true;
      switch (item.getItemId()) {
        case R.id.about:
          showDialog(0);
          break;
        
        case R.id.captions:
        	// Flips the shared flag. The current page animates the change and every other cached
        	// fragment switches instantly. Pages with no cached fragment pick up the flag later
        	// through applyCaptionState on scroll or selection.
        	mCaptionVisible = !mCaptionVisible;
        	int index = pager.getCurrentItem();
        	applyCaptionState(index, mCaptionVisible, true);
        	for (int i=0;i<pagerAdapter.getCount();i++)
        	{
        		PhotoViewerFragment photoFrag = (PhotoViewerFragment)pagerAdapter.getCachedFragment(i);
        		// Skips the current page, already updated with animation, and positions whose
        		// fragment is not cached.
        		if(i != index && photoFrag != null)
        		{
        			photoFrag.setCaptionVisible(mCaptionVisible, false);
        		}
        	}
            break;
        
        case R.id.share:
        	// The provider opens its submenu of targets for this tap when it has any
        	if (!shareProvider.hasSubMenu()) {
        		// Opens the chooser directly only when the share provider offers no submenu.
        		startActivity(createShareChooser(pager.getCurrentItem()));
        	}
        	break;
        	
        case R.id.set_as_wallpaper:
        	setAsWallpaper(pager.getCurrentItem());
        	break;
        	
        default:
          // Unknown ids go to ActivityHelper first and reach the superclass only if it does not
          // handle them.
          if (!ActivityHelper.handleOptionsItemSelected(this, item)) {
            handled = super.onOptionsItemSelected(item);
          }
      }
      
      // True for the four ids handled above; otherwise whatever the fallback returned.
      return handled;
    }
    
}
