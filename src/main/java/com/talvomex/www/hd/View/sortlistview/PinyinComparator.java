package com.talvomex.www.hd.View.sortlistview;

import com.talvomex.www.hd.Entity.Brands;

import java.util.Comparator;

/**
 * Brand order by name letter: "@" goes ahead of everything and "#" after everything.
 */
public class PinyinComparator implements Comparator<Brands> {

	public int compare(Brands o1, Brands o2) {
		// "@" on the left or "#" on the right returns -1 first, so when both hold, the "@" side
		// still comes first.
		if (o1.getBrend_name_letter().equals("@")
				|| o2.getBrend_name_letter().equals("#")) {
			return -1;
		} else if (o1.getBrend_name_letter().equals("#")
				|| o2.getBrend_name_letter().equals("@")) {
			return 1;
		} else {
			return o1.getBrend_name_letter().compareTo(o2.getBrend_name_letter());
		}
	}

}
