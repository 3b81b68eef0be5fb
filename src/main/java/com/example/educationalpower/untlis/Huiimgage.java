package com.example.educationalpower.untlis;

import java.util.List;

/** Told which image of a page was tapped, with all image URLs of the page. */
public interface Huiimgage {
    void sdad(String imgUrl, List<String> allImgs);
}
