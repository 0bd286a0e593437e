/*
 * Fetches text over HTTP and turns JSON and XML listings of tracks and videos into lists of Sarki
 * objects. The static getters getJSONFromUrl and getUrlResponse return a response body or null,
 * and the static parsers take such a string and build Sarki entries from it. The instance methods
 * search and searchS chain a fetch, createJsonObj and a walk over the feed using the key fields.
 * Most failures are caught, so callers get null or a shorter list rather than an exception;
 * getUrlResponse also clears the shared flag TurkuBul.fakeRunning when a request fails.
 */
package yeni;

import com.dalridex.TurkuBul;

import helper.XMLParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import model.Sarki;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Customparser {
/**
 * The cloud music API's base address, read once from the Java system property "cloud".
 */
public static final String cloudBase=System.getProperty("cloud","https://api.soundcloud.com");
/**
 * Keys used by search and searchS to walk the feed JSON: feed, then entry, then the id and title
 * of each entry.
 */
String feedKey="feed";
String entryKey="entry";
String idKey="id";
String titleKey="title";
String linkKey="link";
String hrefKey="href";


/**
 * Splits a count of seconds into minutes and leftover seconds with no zero padding, so 125 gives
 * "2:5 min" and 60 gives "1:0 min".
 */
private static String formatDuration(int duration) {
    int minutes = duration / 60;
    int secondsLeft = duration % 60;
    return minutes+":"+secondsLeft+" min";
}

/**
 * Appends "\n" after every line, so the result always ends with a newline unless the stream is
 * empty. A read error keeps the text read so far, and the stream is closed in every case.
 */
private static String readStreamToString(InputStream in) {
	BufferedReader reader = new BufferedReader(new InputStreamReader(in), 8192);
	String line = null;
	StringBuilder builder = new StringBuilder();
	try {
		while ((line = reader.readLine()) != null) {
			builder.append(line + "\n");
		}
	} catch (IOException e) {

	} finally {
		try {
			in.close();
		} catch (IOException e) {

		}
	}
	return builder.toString();
}




/**
 * Uses a client with no timeouts. Returns null when the request throws or the response has no
 * entity; otherwise returns the body with each line ended by "\n".
 */
public static String getJSONFromUrl(String url) {
InputStream is = null;
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet  httpGet = new HttpGet(url);
		String result=null;
		  try { 
         HttpResponse httpResponse = httpClient.execute(httpGet); 
         HttpEntity httpEntity = httpResponse.getEntity(); 
       if(httpEntity!=null){
        	is = httpEntity.getContent();          

        	
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is));
            StringBuilder sb = new StringBuilder();
            String line = null;
            try {
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
            } catch (IOException e) {
                // After a read error the partial text is still returned as the result.
                e.printStackTrace();
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            result = sb.toString();
       }
         
		} catch (Exception e) { 
			
		 
      
			
		} 
		return result;
		
}

	/**
	 * Expects a top-level JSON array of track objects. Any exception, including null input, a
	 * missing key or a non-numeric duration, ends the loop, and tracks added before it are kept.
	 */
	public static List getSongsCloudJson(String json) {
		List sarkilar = new ArrayList();
			
			try {
				JSONArray tracks=new JSONArray(json);
				for(int i=0;i<tracks.length();i++){
					JSONObject object=tracks.getJSONObject(i);
					Sarki sarki=new Sarki();
					sarki.setName(object.getString("title"));
					sarki.setId(object.getString("id"));
					sarki.setDurationString(Long.parseLong(object.getString("duration")));
					sarki.setPath(object.getString("artwork_url"));
					// The link is cloudBase plus the id, so id "42" gives cloudBase followed by
					// "/tracks/42/stream?client_id=...".
					sarki.setFullLink(cloudBase+"/tracks/"+sarki.getId()+"/stream?client_id=YOUR_CLIENT_ID&.mp3");
					sarkilar.add(sarki);
				}

			} catch (Exception localException) {
				
			}
			
			
		return sarkilar;
		}


	
	/**
	 * Null input gives an empty list. Here the artwork tag is "artwork-url", the full link is not
	 * set, and an exception keeps only the tracks parsed before it.
	 */
	public static List getSongsCloudXml(String xml)  {
		List sarkilar = new ArrayList();
		if (xml != null) {
			
			try {
				XMLParser parser=new XMLParser();
				Document doc=parser.getDomElement(xml);
				

				NodeList nl = doc.getElementsByTagName("track");
				for (int index = 0; index < nl.getLength(); index++) {
					Sarki sarki=new Sarki();
					Element e = (Element) nl.item(index);
					
						sarki.setName(parser.getValue(e, "title"));
						sarki.setId(parser.getValue(e, "id"));
						sarki.setDurationString(Long.parseLong(parser.getValue(e, "duration")));
						sarki.setPath(parser.getValue(e, "artwork-url"));
						sarkilar.add(sarki);
					
		}
			} catch (Exception localException) {
				
			}
			
			
		}return sarkilar;
		}
	
	

	
	
	/**
	 * Needs an object holding data.items, and unlike the cloud parsers it lets a JSONException
	 * reach the caller. Duration is read as whole seconds, so 185 becomes "3:5 min".
	 */
	public static List getSongsTube(String json) throws JSONException {
		List list=new ArrayList();
		JSONObject jObject=new JSONObject(json);
		JSONObject data =jObject.getJSONObject("data");
		JSONArray items=data.getJSONArray("items");
		
		for(int i=0;i<items.length();i++){
			JSONObject item=items.getJSONObject(i);
		String id=item.getString("id");
		String title=item.getString("title");
		String duration=formatDuration(item.getInt("duration"));
		JSONObject thumbnail=item.getJSONObject("thumbnail");
		String thumb= thumbnail.getString("sqDefault");
		Sarki yt=new Sarki(id,title,duration,thumb);
		JSONObject urls=item.getJSONObject("player");
		yt.setPlayer(urls.getString("default"));
		list.add(yt);
		}
		
		return list;
		
	}
	
	
	/**
	 * Allows 5 seconds to connect and 6 seconds between reads. Any failure, including a response
	 * with no entity, returns null.
	 */
	public static String getUrlResponse(String url) {
	    try {
	        // execute HTTP Get Request
	        HttpGet httpGet = new HttpGet(url);
	          HttpParams params = new BasicHttpParams();
	          HttpConnectionParams.setConnectionTimeout(params, 5000);
	         HttpConnectionParams.setSoTimeout(params, 6000);
	         HttpClient  httpclient = new DefaultHttpClient(params);
	        HttpResponse execute = httpclient.execute(httpGet);
	        InputStream content = execute.getEntity().getContent();
	        return readStreamToString(content);
	    } catch (Exception e) {
	    	// Shared static state in TurkuBul, cleared on every failure here.
	    	TurkuBul.fakeRunning=false;
	    	System.out.println("timeoutttt");
	        return null;
	    }

	}
/**
 * Turns a parse error into null, which search and searchS check before going on.
 */
public JSONObject createJsonObj(String json)
		{
			JSONObject youtubeobj;
			try {
				youtubeobj = new JSONObject(json);
			} catch (JSONException e) {

				e.printStackTrace();
				youtubeobj=null;
			}
			
			return youtubeobj;
			
		}
		public List search(String query){
			// Spaces are removed, not encoded, so "a b" is sent as "ab"; other characters go into
			// the URL unchanged.
			String response = getJSONFromUrl("http://gdata.youtube.com/feeds/api/videos?q="+query.replace(" ", "")+"&term=music&alt=json");
			JSONObject json = response == null ? null : createJsonObj(response.trim());
			// Returns null on a failed request or a JSON error and an empty list when the feed has no entries.
			if (json == null) return null;
			List sarkilar=null;
			try {
				 sarkilar=new ArrayList();
				JSONArray entries=json.getJSONObject(feedKey).getJSONArray(entryKey);
				
				for(int i=0; i<entries.length(); i++)
				{ 
					JSONObject obj=entries.getJSONObject(i);
				 String url=obj.getJSONObject(idKey).getString("$t");
				 String title=obj.getJSONObject(titleKey).getString("$t");
				 // The duration comes from media$group, then yt$duration, then seconds; if any
				 // part is missing, the catch below drops the whole list.
				 Long duration=obj.getJSONObject("media$group").getJSONObject("yt$duration").getLong("seconds");
				 Sarki sarki=new Sarki();
				 sarki.setId(url.substring(url.lastIndexOf('/') + 1));
				 // The feed gives seconds; setDurationString takes milliseconds.
				 sarki.setDurationString(duration * 1000);
				 sarki.setName(title); 
				sarkilar.add(sarki);
					
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// An error in any entry throws away the entries already collected.
				sarkilar=null;
			}
		
		return sarkilar;
}
		/**
		 * Sends the same request as search but keeps only the final entry, with id and name set.
		 * Returns null when the feed has no entries, when the request fails or when parsing fails.
		 */
		public Sarki searchS(String query){
			String response = getJSONFromUrl("http://gdata.youtube.com/feeds/api/videos?q="+query.replace(" ", "")+"&term=music&alt=json");
			JSONObject json = response == null ? null : createJsonObj(response.trim());
			if (json == null) return null;
			Sarki sarki=null;
			try {
				JSONArray entries=json.getJSONObject(feedKey).getJSONArray(entryKey);
				
				// the last entry wins
				for(int i=0; i<entries.length(); i++)
				{
					JSONObject obj=entries.getJSONObject(i);
				 String url=obj.getJSONObject(idKey).getString("$t");
				 String title=obj.getJSONObject(titleKey).getString("$t");
				 
				 // The stored id is what follows the last "/": ".../videos/abc" gives "abc", and an
				 // id without "/" is kept whole.
				 String substring = url.substring(url.lastIndexOf('/') + 1);
				 sarki=new Sarki();
				 sarki.setId(substring);
				 sarki.setName(title);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				sarki=null;
			}
		
		return sarki;
}


	
	
	}
