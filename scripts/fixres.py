"""Rewrites library resources written for aapt2 so that Debian's aapt v1 accepts them."""
import os, re, sys, shutil
root = sys.argv[1]
macros = {}
for dp, dn, fn in os.walk(root):
    for f in fn:
        if f.endswith('.xml') and '/values' in dp:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dp, f), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
for dp, dn, fn in list(os.walk(root)):
    m = re.search(r'-v(\d+)$', dp)
    if m and int(m.group(1)) >= 30 and os.path.isdir(dp):
        shutil.rmtree(dp); continue
    for f in fn:
        p = os.path.join(dp, f)
        if not p.endswith('.xml') or not os.path.exists(p): continue
        s = o = open(p, encoding='utf-8').read()
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:translation[XYZ])"', r'<attr name="\1"', s)
        s = s.replace('<attr format="color" name="cursorColor"/>', '<attr format="reference|color" name="cursorColor"/>')
        s = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', s)
        s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
        if '/values' not in dp:
            s = re.sub(r'"@id/', '"@+id/', s)
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)
