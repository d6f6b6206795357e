/*
 * Adds a combined "全部" group to each list of category groups that flows through an RxJava stream,
 * and records in the shared UrlConfig.urlCache where each group's subcategories start inside that
 * combined list. categoryTransformer passes each upstream emission through AllCategoryMapper with
 * flatMap. The mapper stamps every subcategory with its group's cid, fills the cache and re-emits
 * the same list object. Any emission that fails the casts or the list edits is re-emitted
 * unchanged.
 */
package com.zenleno.app.category;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import com.zenleno.app.config.UrlConfig;
import com.zenleno.app.entity.CategoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilter {
    /**
     * category结果处理，增加"全部"分区
     */
    private static ObservableSource flatMapCategories(Observable observable) {
        return observable.flatMap(new AllCategoryMapper());
    }

    /**
     * Categories 变换
     */
    public static <T> ObservableTransformer<T, T> categoryTransformer() {
        // The method reference fills ObservableTransformer's single apply(upstream) method, and
        // the raw types leave the element type unchanged.
        return CategoryFilter::flatMapCategories;
    }

    private static class AllCategoryMapper<T> implements Function {

        @Override
        public Object apply(Object o) {
            return mapCategories((T) o);
        }


        public ObservableSource<T> mapCategories(T o) {
            try {
                List<CategoryListResponse.CategoryGroup> groups = (List<CategoryListResponse.CategoryGroup>) o;
                // cid 为 99 的分组即"全部"分区
                boolean isAll = false;
                for (int i = 0; i < groups.size(); i++) {
                    if (groups.get(i).getCid() == 99) {
                        isAll = true;
                        break;
                    }
                }
                // Example: a group with cid 1 and 3 subcategories, then cid 2 with 2, give "1"→0
                // and "2"→3, and a cid 99 group holding all 5 goes in at index 0. The cache is not
                // cleared on this path, so keys already present keep their old offsets.
                if (!isAll) {
                    int p = 0;
                    List<CategoryListResponse.CategoryGroup.SubCategory> allSubCategories = new ArrayList<>();
                    //记录每个分组cid在全部子分类中的起始索引
                    for (int i = 0; i < groups.size(); i++) {
                        CategoryListResponse.CategoryGroup categoryGroup = groups.get(i);
                        for (int j = 0; j < categoryGroup.getData().size(); j++) {
                            categoryGroup.getData().get(j).setCid(categoryGroup.getCid());
                            // Only a cid's first subcategory writes an offset, so a group with no
                            // subcategories gets no entry, and a repeated cid keeps the first
                            // group's offset.
                            if (UrlConfig.urlCache.get(String.valueOf(categoryGroup.getCid())) == null) {
                                UrlConfig.urlCache.put(String.valueOf(categoryGroup.getCid()), p);
                            }
                            p++;
                        }
                        allSubCategories.addAll(groups.get(i).getData());
                    }
                    CategoryListResponse.CategoryGroup categoryGroup = new CategoryListResponse.CategoryGroup();
                    categoryGroup.setMainName("全部");
                    categoryGroup.setCid(99);
                    categoryGroup.setData(allSubCategories);
                    groups.add(0, categoryGroup);
                } else {
                    int p = 0;
                    // A list that already has group 99 gets fresh offsets, and the break skips
                    // group 99 itself, so p counts only the real groups.
                    UrlConfig.urlCache.clear();
                    for (int i = 0; i < groups.size(); i++) {

                        CategoryListResponse.CategoryGroup categoryGroup = groups.get(i);
                        for (int j = 0; j < categoryGroup.getData().size(); j++) {
                            if (categoryGroup.getCid() == 99) break;
                            categoryGroup.getData().get(j).setCid(categoryGroup.getCid());
                            if (UrlConfig.urlCache.get(String.valueOf(categoryGroup.getCid())) == null) {
                                UrlConfig.urlCache.put(String.valueOf(categoryGroup.getCid()), p);
                            }
                            p++;
                        }
                    }
                }
                return Observable.just((T) groups);
            } catch (Exception e) {
                return Observable.just(o);
            }
        }


    }
}
