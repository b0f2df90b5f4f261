package com.ta.utdid2.device;

import java.util.Random;

public class d {
    public String p = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";
    public static Random a_3 = new Random();

    public d() {
        // p is replaced here, so its initializer is only ever used as input to f.
        this.p = e.k.a.a.a.b.f(this.p.getBytes(), 2);
    }

    public String a(String input) {
        return e.k.a.a.a.a.g(this.p, input);
    }

    public String b(String input) {
        return e.k.a.a.a.a.h(this.p, input);
    }

    /**
     * Equivalent to a(f(input, 2)): the bytes are encoded with the same f call used on p.
     */
    public String c(byte[] input) {
        String str = e.k.a.a.a.b.f(input, 2);
       return e.k.a.a.a.a.g(this.p, str);
    }
}
