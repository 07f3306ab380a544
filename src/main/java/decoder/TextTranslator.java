package decoder;

import com.google.zxing.NotFoundException;

/**
 * Puts the GS1 application identifiers of a decoded field in brackets, so "0109501101020917"
 * becomes "(01)09501101020917". A fixed-length AI takes exactly its length and the next AI follows
 * at once; a variable-length AI takes the rest, up to its maximum (FNC1 has already split fields).
 */
final class TextTranslator {
    /** AI prefix, digits in the AI, data length (negative: maximum of a variable-length field). */
    private static final String[] AIS = {
            "00 2 18", "01 2 14", "02 2 14", "10 2 -20", "11 2 6", "12 2 6", "13 2 6", "15 2 6",
            "16 2 6", "17 2 6", "20 2 2", "21 2 -20", "22 2 -29", "30 2 -8", "37 2 -8", "9 2 -30",
            "235 3 -28", "240 3 -30", "241 3 -30", "242 3 -6", "243 3 -20", "250 3 -30", "251 3 -30",
            "253 3 -30", "254 3 -20", "255 3 -25", "400 3 -30", "401 3 -30", "402 3 17", "403 3 -30",
            "41 3 13", "420 3 -20", "421 3 -12", "422 3 3", "423 3 -15", "424 3 3", "425 3 -15",
            "426 3 3", "427 3 -3", "31 4 6", "32 4 6", "33 4 6", "34 4 6", "35 4 6", "36 4 6",
            "390 4 -15", "391 4 -18", "392 4 -15", "393 4 -18", "394 4 4", "395 4 6", "703 4 -30",
            "7001 4 13", "7002 4 -30", "7003 4 10", "7004 4 -4", "7005 4 -12", "7006 4 6",
            "7007 4 -12", "7008 4 -3", "7009 4 -10", "7010 4 -2", "7020 4 -20", "7021 4 -20",
            "7022 4 -20", "7023 4 -30", "7240 4 -20", "8001 4 14", "8002 4 -20", "8003 4 -30",
            "8004 4 -30", "8005 4 6", "8006 4 18", "8007 4 -34", "8008 4 -12", "8009 4 -50",
            "8010 4 -30", "8011 4 -12", "8012 4 -20", "8013 4 -25", "8017 4 18", "8018 4 18",
            "8019 4 -10", "8020 4 -25", "8026 4 18", "8110 4 -70", "8111 4 4", "8112 4 -70",
            "8200 4 -70"};

    private TextTranslator() {
    }

    /** Null for an empty field; NotFoundException for an unknown AI or a short fixed field. */
    static String translate(String raw) throws NotFoundException {
        if (raw.isEmpty()) {
            return null;
        }
        if (raw.length() < 2) {
            throw NotFoundException.getNotFoundInstance();
        }
        for (String ai : AIS) {
            String[] spec = ai.split(" ");
            if (!raw.startsWith(spec[0])) {
                continue;
            }
            int aiSize = Integer.parseInt(spec[1]);
            int length = Integer.parseInt(spec[2]);
            int end = length > 0 ? aiSize + length : Math.min(raw.length(), aiSize - length);
            if (raw.length() < aiSize || raw.length() < end) {
                throw NotFoundException.getNotFoundInstance();
            }
            String field = "(" + raw.substring(0, aiSize) + ")" + raw.substring(aiSize, end);
            String rest = translate(raw.substring(end));
            return rest == null ? field : field + rest;
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
