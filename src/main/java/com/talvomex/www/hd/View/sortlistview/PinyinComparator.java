package com.talvomex.www.hd.View.sortlistview;

import com.talvomex.www.hd.Entity.Brands;

import java.util.Comparator;

/**
 * Brand order by name letter: "@" goes ahead of everything and "#" after everything.
 */
public class PinyinComparator implements Comparator<Brands> {

	public int compare(Brands o1, Brands o2) {
		// Equal letters, "@" and "@" or "#" and "#" among them, are equal. Otherwise "@" on the
		// left or "#" on the right returns -1 first, so when both hold, the "@" side comes first.
		if (o1.getBrend_name_letter().equals(o2.getBrend_name_letter())) {
			return 0;
		} else if (o1.getBrend_name_letter().equals("@")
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
