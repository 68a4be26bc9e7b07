/*
 * Reads the assets JSON once, lazily and under the class lock, into four lists of string rows.
 * Every public method turns rows into new DataModel objects, so callers may change what they get.
 * Queries by tag keep articles whose tag equals the argument exactly; search() scans the rows of
 * getAll().
 */
package cece.shar.xingzuo.repository;

import cece.shar.xingzuo.App;
import cece.shar.xingzuo.entity.DataModel;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地星座数据（assets/xingzuo.json，每条为 [tag, title, des, content, img]）。文章的 tag 是“星座+分类”（如 白羊座运势）或行星分类
 * （金星、火星、土星、天王星、行星）。可在任意线程调用；每次返回新的列表。
 */
public class DataRepository {
    private static final String DATA_FILE = "xingzuo.json";
    /**
     * Null until the first data() call; after a successful read it is never reset.
     */
    private static Data data;

    /**
     * Column indices into a row; models() reads up to IMG, so each row needs at least five
     * entries.
     */
    private static final int TAG = 0, TITLE = 1, DES = 2, CONTENT = 3, IMG = 4;

    private static class Data {
        List<List<String>> signs;
        List<List<String>> articles;
        List<List<String>> questions;
        List<List<String>> images;
    }

    /**
     * Synchronized so concurrent first calls read the file once; while another thread holds the
     * lock every caller waits.
     */
    private static synchronized Data data() {
        if (data == null) {
            try (Reader reader = new InputStreamReader(App.getContext().getAssets().open(DATA_FILE), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            } catch (IOException e) {
                // A read failure becomes an unchecked exception and data stays null, so the next
                // call tries again.
                throw new IllegalStateException("cannot read " + DATA_FILE, e);
            }
        }
        return data;
    }

    private static List<DataModel> models(List<List<String>> items) {
        List<DataModel> list = new ArrayList<>();
        for (List<String> item : items) {
            DataModel model = new DataModel();
            // id is the position in the list being built, so one row can get different ids: the
            // first question is 0 in getQuestionList() but articles.size() in getAll().
            model.id = list.size();
            // The TAG column is used only for filtering and is not copied into the model.
            model.title = item.get(TITLE);
            model.des = item.get(DES);
            model.content = item.get(CONTENT);
            model.img = item.get(IMG);
            list.add(model);
        }
        return list;
    }

    private static List<DataModel> articlesTagged(String tag) {
        List<List<String>> items = new ArrayList<>();
        for (List<String> item : data().articles) {
            // Whole-tag equality: "白羊座" matches nothing, because the tags are like "白羊座运势".
            if (item.get(TAG).equals(tag)) {
                items.add(item);
            }
        }
        return models(items);
    }

    public static List<DataModel> getQuestionList() {
        return models(data().questions);
    }

    public static List<DataModel> getArticleList() {
        return models(data().articles);
    }

    public static List<DataModel> getImages() {
        return models(data().images);
    }

    /**
     * One item per sign, in the order of BtnModel.getData().
     */
    public static List<DataModel> getDataList() {
        return models(data().signs);
    }

    /**
     * Articles, then questions, images and the sign items.
     */
    public static List<DataModel> getAll() {
        // A copy, so the following addAll calls leave the cached articles list unchanged.
        List<List<String>> all = new ArrayList<>(data().articles);
        all.addAll(data().questions);
        all.addAll(data().images);
        all.addAll(data().signs);
        return models(all);
    }

    /**
     * Does the same tag filter as getByCategory(); the two differ only in name.
     */
    public static List<DataModel> getByKeyword(String keyword) {
        return articlesTagged(keyword);
    }

    public static List<DataModel> getByCategory(String category) {
        return articlesTagged(category);
    }

    /**
     * Every item whose title, summary or content holds the text; none for empty text.
     */
    public static List<DataModel> search(String text) {
        List<DataModel> found = new ArrayList<>();
        // Null, empty and all-blank text give an empty list without reading the data.
        if (text == null || text.trim().isEmpty()) {
            return found;
        }
        // The text is trimmed, so " 狮子 " finds the same items as "狮子"; matching is a plain
        // substring test.
        String needle = text.trim();
        for (DataModel model : getAll()) {
            if (contains(model.title, needle) || contains(model.des, needle) || contains(model.content, needle)) {
                found.add(model);
            }
        }
        return found;
    }

    private static boolean contains(String field, String needle) {
        // A missing field counts as no match.
        return field != null && field.contains(needle);
    }
}
