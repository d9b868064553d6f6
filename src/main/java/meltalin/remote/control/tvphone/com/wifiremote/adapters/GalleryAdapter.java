/*
 * Lists the files and folders of a directory as rows with an icon and a name. A tap on a readable
 * folder opens it through BrowseGallery. A tap on a file stops the previous FileServer, starts a
 * new one on port 8088 for that file, and builds a URL from the phone's Wi-Fi address and the
 * encoded path. That URL goes to the media player from WifiTv, whose listener stores the launch
 * session, result and controls, or clears the playback state on error. The static currentServer is
 * shared by every instance of the adapter.
 */
package meltalin.remote.control.tvphone.com.wifiremote.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PlaylistControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import meltalin.remote.control.tvphone.com.R;
import meltalin.remote.control.tvphone.com.wifiremote.BrowseGallery;
import meltalin.remote.control.tvphone.com.wifiremote.WifiTv;
import meltalin.remote.control.tvphone.com.wifiremote.model.LaunchResult;
import meltalin.remote.control.tvphone.com.wifiremote.server.FileServer;

public class GalleryAdapter extends BaseAdapter{

    
	/**
	 * filePaths and fileNames are parallel lists: index i of each describes the same entry, and
	 * getCount takes its size from fileNames.
	 */
	ArrayList<String> filePaths;
	
	
	private Context context;
	ArrayList<String> fileNames;
	int folderIcon;
	int audioIcon ;
	 
	public  LaunchSession launchSession;
	public LaunchResult launchResult;
	/**
	 * Static, so each new adapter's constructor replaces it with an inflater from that adapter's
	 * context.
	 */
	private static LayoutInflater inflater=null; 
	 
	/**
	 * Shared across instances; a file tap stops and clears it before a new server is created.
	 */
	public static FileServer currentServer = null;
	/**
	 * Set to true by a successful launch and cleared by stopPlayback.
	 */
	boolean imageLaunched = false;
	boolean mediaLaunched = false;
	private Timer timer;
	private MediaControl mediaControl = null;
    private PlaylistControl playlistControl = null;
	
	/**
	 * The context must be a BrowseGallery, because taps on readable folders cast it to call
	 * openDirectory.
	 */
	public GalleryAdapter(BrowseGallery context, ArrayList<String> fileNames,
			ArrayList<String> filePaths,int folderIcon) {

		this.filePaths = filePaths;
		this.fileNames = fileNames;
		this.context = context;
		this.folderIcon = folderIcon;
		
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 


		
	}
	
	private void playAudio(final File file, final String mimeType) {

        final String title = file.getName();
        String filePath = file.getAbsolutePath();

     currentServer = new FileServer(mimeType,filePath);
     // A failed start is only logged, and the URL is still sent to the player.
     try {
			currentServer.start();

			
		} catch (IOException e) {
			e.printStackTrace();
		} 

        String url = "http://" + getLocalIpAddress()+":8088"+Uri.encode(file.getAbsolutePath(), "/");
        Log.d("urlmedia",url);

        Log.d("urlmedia",mimeType);
		MediaInfo media = new MediaInfo.Builder(url, mimeType).setTitle(title).build();

        WifiTv.getMediaPlayer().playMedia(media, true, new MediaPlayer.LaunchListener() {

            @Override
            public void onError(ServiceCommandError error) {
                Log.d("LG", "Error playing audio", error);

                stopPlayback();
            }

            @Override
            public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                handleLaunch(mediaLaunchObject);
            }

            private void handleLaunch(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                Log.d("LG", "Started playing audio");

                // Stores the session, result and playback controls on the adapter, then marks
                // media as launched.
                launchSession = mediaLaunchObject.launchSession;
				launchResult = new LaunchResult(true,200,"AudioLaunched");
                mediaControl = mediaLaunchObject.mediaControl;
                playlistControl = mediaLaunchObject.playlistControl;

                cancelTimer();

                mediaLaunched = true;
            }
        });
    }

    /**
     * Resets state only when a session exists, so an error before any successful launch leaves the
     * flags unchanged.
     */
    private void stopPlayback() {
        if (launchSession != null) {
            launchSession = null;
            cancelTimer();
            imageLaunched = false;
            mediaLaunched = false;
        }
    }

/**
 * Same steps as playAudio, but the TV is asked to display the file as an image, and only the
 * session and result are stored on success.
 */
private void displayImage(final File file, final String mimeType) {

    final String title = file.getName();
    String filePath = file.getAbsolutePath();
    currentServer =new FileServer(mimeType, filePath);
    try {
	currentServer.start();
		
	} catch (IOException e) {
	e.printStackTrace();
	} 
    String url =  "http://" + getLocalIpAddress()+":8088" + Uri.encode(file.getAbsolutePath(), "/");
    MediaInfo mediaInfo = new MediaInfo.Builder(url,mimeType).setTitle(title).build();
    WifiTv.getMediaPlayer().displayImage(mediaInfo, new MediaPlayer.LaunchListener() {
        @Override
        public void onError(ServiceCommandError error) {
            Log.e("Error", "Error displaying Image" , error);
            stopPlayback();
        }

        @Override
        public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
            launchSession = mediaLaunchObject.launchSession;
			launchResult = new LaunchResult(true,200,"ImageLaunched");

            cancelTimer();

            imageLaunched = true;
        }
    });
}

    /**
     * Cancels and drops the timer only if one is set, so repeated calls do nothing more.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

	/**
	 * Same serve-then-launch flow as playAudio, with the video MIME type chosen by the tap
	 * handler.
	 */
	private void playVideo(final File file, final String mimeType) {

		final String title = file.getName();
		String filePath = file.getAbsolutePath();

	 currentServer = new FileServer(mimeType,filePath);
	 try {
				currentServer.start();

				
			} catch (IOException e) {
				e.printStackTrace();
			} 
 
		String url = "http://" + getLocalIpAddress()+":8088"+Uri.encode(file.getAbsolutePath(), "/");
		Log.d("Httpd",file.getAbsolutePath());
		MediaInfo media = new MediaInfo.Builder(url, mimeType).setTitle(title).build();
 
		WifiTv.getMediaPlayer().playMedia(media, true, new MediaPlayer.LaunchListener() {
 
			@Override
			public void onError(ServiceCommandError error) {

				Log.e("Error", "Error playing video", error);

				stopPlayback();
			}
 
			@Override
			public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
				handleLaunch(mediaLaunchObject);
			}
 
			private void handleLaunch(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
				launchSession = mediaLaunchObject.launchSession;
				launchResult = new LaunchResult(true,200,"VideoLaunched");
				mediaControl = mediaLaunchObject.mediaControl;
				playlistControl = mediaLaunchObject.playlistControl;
 
				cancelTimer();
 
				mediaLaunched = true;
			}
		});
	}

	/**
	 * WifiInfo packs the IPv4 address with its first octet in the lowest byte, so 0x0501A8C0
	 * prints as 192.168.1.5. The & 0xff mask drops sign-extended bits, so octets above 127 still
	 * print as positive numbers.
	 */
	public String getLocalIpAddress()
	{

		 WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
	        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
	        int ip = wifiInfo.getIpAddress();
	        return String.format("%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff), (ip >> 16 & 0xff), (ip >> 24 & 0xff));
	}
    
	public int getCount() {
		return fileNames.size();
		
	}
	
	/**
	 * Returns the position itself rather than a path; callers map it through filePaths.
	 */
	public Object getItem(int position) {
		return position;
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	 
	public class ViewHolder{	     
		TextView title;
		ImageView icon;
	}
	
	/**
	 * Each call inflates a new row and does not reuse convertView, so the holder only lives for
	 * this call.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = new ViewHolder(); 
		
		
		File f = new File(filePaths.get(position));
		View rowView;
			rowView = inflater.inflate(R.layout.dirlist, null);
			holder.title = rowView.findViewById(R.id.textView1);
			
			// Long names are cut with a trailing ellipsis on a single line.
			holder.title.setEllipsize(TextUtils.TruncateAt.END); 	
			holder.title.setHorizontallyScrolling(false);
			holder.title.setSingleLine();
			holder.icon = rowView.findViewById(R.id.imageView1);
			holder.title.setText(fileNames.get(position));

		
		if(f.isDirectory()){
	    
			holder.icon.setImageResource(folderIcon);
		}
		else
		{

			if(f.getName().endsWith(".mp4"))
			{
				ImageLoader.getInstance().displayImage("file:///"+filePaths.get(position), holder.icon);

			}
			else
				if(f.getName().endsWith(".mp3"))
				{
					 audioIcon = R.drawable.choco_music;
					holder.icon.setImageResource(audioIcon);
				}
				
				else
				ImageLoader.getInstance().displayImage("file:///"+filePaths.get(position), holder.icon);

		}

		// The listener captures the position and rebuilds the File when tapped.
		rowView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				File f = new File(filePaths.get(position));

				if(f.isDirectory()){
			        
					// An unreadable folder shows a dialog whose OK button only closes it.
					if(f.canRead())
						
						
						((BrowseGallery) context).openDirectory(filePaths.get(position));
				    else
				    {
				    	new AlertDialog.Builder(context)
			   		 	.setIcon(R.mipmap.ic_launcher)
			   		 	.setTitle("[" + f.getName() + "] folder can't be read!")
			   		 	.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			   		 		public void onClick(DialogInterface dialog, int which) {
			   		 		
			   		 		}
			   		 	}).show();
			        
				    }
			        //END- if File f, is Directory?
                    
					
				}
				else if(f.isFile()){
			       // stop the server of the previous file
                    
					if(currentServer!=null){
						
						// The old server is stopped before a new one is made, since every
						// FileServer uses port 8088.
						currentServer.stop();
						currentServer=null;
					}
					
					// Each suffix is tested in its own if, and a path can match at most one of
					// them. A file with none of these suffixes, such as .txt, gets no action
					// beyond stopping the previous server. .m4a files are sent with the same
					// audio/mpeg type as .mp3.
					if(f.getAbsolutePath().endsWith(".mp3")){
						// play audio
						playAudio(f,"audio/mpeg");
					}
					
					if(f.getAbsolutePath().endsWith(".m4a")){
						// play audio
						playAudio(f,"audio/mpeg");
					}
					
					if(f.getAbsolutePath().endsWith(".mp4")){
						playVideo(f,"video/mp4");
				    }
				    if(f.getAbsolutePath().endsWith(".ogv")){
						playVideo(f,"video/ogg");
				    }
				    if(f.getAbsolutePath().endsWith(".flv")){
						playVideo(f,"video/x-flv");
				    }
				    if(f.getAbsolutePath().endsWith(".mov")){
						playVideo(f,"video/quicktime");
				    }
				    if(f.getAbsolutePath().endsWith(".jpeg")||f.getAbsolutePath().endsWith(".jpg")){
				    	displayImage(f,"image/jpeg");
				    }
				    if(f.getAbsolutePath().endsWith(".png")){
				    	displayImage(f,"image/png");
				    
				    	
				    	}
				    if(f.getAbsolutePath().endsWith(".gif")){
				    	displayImage(f,"image/gif");
				    	}
					
					
					
					}
				     //END- else if File f, its is a file.
			
			}
			//END- onClick()
			
		});
		
		//END- rowView.setOnClickListener()
		
		return rowView;
	}	
}
