/*
 * Describes a video by title, image, duration and url, and builds lists of them, either as two
 * empty placeholders or by parsing a JSON array read from an asset file with Gson.
 */
package cece.shar.xingzuo.entity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class VideoModel {
    public String title;
    public String img;
    public String duration;
    public String url;
    public VideoModel(String title,String img,String duration,String url){
        this.title = title;
        this.img = img;
        this.duration = duration;
        this.url = url;
    }
    public static List<VideoModel> getVideos(){
        List<VideoModel> videoModelList = new ArrayList<>();
        videoModelList.add(new VideoModel("","","",""));
        videoModelList.add(new VideoModel("","","",""));
        return videoModelList;
    }

    public static List<VideoModel> getVideo(Context context,String fileName){
        try{
            InputStream is = context.getAssets().open(fileName);
            int len = is.available();
            byte[] buffer = new byte[len];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8 before parsing, and any IOException from opening or
            // reading the asset is printed and turns into an empty list.
            String json = new String(buffer, Charset.forName("UTF-8"));
            return arrayJson(json);
        }catch (IOException e){
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<VideoModel> arrayJson(String json){
        // An anonymous TypeToken subclass keeps the ArrayList<VideoModel> type argument that
        // erasure would otherwise drop, so Gson builds VideoModel elements.
        Type listType = new TypeToken<ArrayList<VideoModel>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json,listType);
    }
}
